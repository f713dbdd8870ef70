/*
 * Runs the event's dismiss callback when called; null does nothing.
 */
package app.dialogs

class DismissActionRunner(
    private val event: ErrorDialogEvent
) : () -> Unit {
    override fun invoke() {
        event.onDismiss?.invoke()
    }
}
