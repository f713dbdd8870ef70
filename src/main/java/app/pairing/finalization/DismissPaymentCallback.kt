/*
 * Invokes the current state's cellModel onClick, doing nothing if any link is null.
 */
package app.pairing.finalization

class DismissPaymentCallback(
    private val viewModel: PairingFinalizationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.currentState?.cellModel?.onClick?.invoke()
    }
}
