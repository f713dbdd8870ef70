/*
 * Runs the event's positive callback when called; null does nothing.
 */
package app.dialogs

class PositiveActionInvoker(private val event: ErrorDialogEvent) : () -> Unit {
    override fun invoke() {
        event.positiveAction?.invoke()
    }
}
