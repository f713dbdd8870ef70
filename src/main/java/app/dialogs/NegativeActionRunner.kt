/*
 * Runs the event's negative callback when called; null does nothing.
 */
package app.dialogs

class NegativeActionRunner(
    private val event: ErrorDialogEvent
) : () -> Unit {

    override fun invoke() {
        event.negativeAction?.invoke()
    }
}
