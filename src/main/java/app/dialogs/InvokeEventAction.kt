/*
 * Callback that runs the ErrorDialogEvent's positiveAction when set, otherwise nothing.
 */
package app.dialogs

class InvokeEventAction(private val delegate: ErrorDialogEvent) : Function0<Unit> {
    override fun invoke() {
        delegate.positiveAction?.invoke()
    }
}
