/*
 * Adapts a SetDefaultTipMenuViewModel into a no-argument function that calls its requestDismiss.
 */
package settip

internal class RequestDismissReference(private val reference: SetDefaultTipMenuViewModel) : Function0<Unit> {

    override fun invoke() = reference.requestDismiss()
}
