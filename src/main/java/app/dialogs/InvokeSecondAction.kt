/*
 * Callback that runs the event's onCancel when set, otherwise nothing.
 */
package app.dialogs

class InvokeSecondAction(private val d: DialogEventBase) : Function0<Unit> {
    override fun invoke() {
        d.onCancel?.invoke()
    }
}
