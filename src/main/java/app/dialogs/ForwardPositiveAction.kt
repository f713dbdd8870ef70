/*
 * Callback that runs the event's negativeAction when set, otherwise nothing.
 */
package app.dialogs

class ForwardPositiveAction(private val d: DialogEventBase) : Function0<Unit> {
    override fun invoke() {
        d.negativeAction?.invoke()
    }
}
