/*
 * Callback that calls the event's positiveAction with false, if one is set.
 */
package app.dialogs

class InvokeOptionalCallback(private val d: DialogEventBase) : Function0<Unit> {
    override fun invoke() {
        d.positiveAction?.invoke(false)
    }
}
