/*
 * Runs the event's shown callback when called; null does nothing.
 */
package app.dialogs

class ShownActionInvoker(private val event: ErrorDialogEvent) : () -> Unit {
    override fun invoke() {
        event.onShownCallback?.invoke()
    }
}
