/*
 * Forwards each Boolean result to the host's positiveAction, if one is set.
 */
package app.dialogs

class BooleanCallbackAdapter(
    private val host: DialogEventBase
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        host.positiveAction?.invoke(result)
    }
}
