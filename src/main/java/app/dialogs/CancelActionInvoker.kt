/*
 * Runs the event's cancel callback when called; a null callback does nothing.
 */
package app.dialogs

class CancelActionInvoker(private val event: ErrorDialogEvent) : () -> Unit {
    override fun invoke() {
        event.onCancel?.invoke()
    }
}
