/*
 * Callbacks an implementer supplies for confirm, dismiss and retry actions.
 */
package app.booking.action

interface BookingActionListener {

    fun onConfirm()
    fun onDismiss()
    fun onRetry()
}
