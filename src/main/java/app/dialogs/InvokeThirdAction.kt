/*
 * Callback that runs the event's onShownCallback when set, otherwise nothing.
 */
package app.dialogs

class InvokeThirdAction(private val d: DialogEventBase) : Function0<Unit> {
    override fun invoke() {
        d.onShownCallback?.invoke()
    }
}
