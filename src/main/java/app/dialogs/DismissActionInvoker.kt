/*
 * Runs the event's dismiss callback when called; null does nothing.
 */
package app.dialogs

class DismissActionInvoker(private val event: ErrorDialogEvent) : () -> Unit {
    override fun invoke() {
        event.onDismiss?.invoke()
    }
}
