/*
 * A callback that ignores the Int state it receives and calls updateLoadingState.
 */
package app.booking.offer

class OfferStateHandler(private val viewModel: OfferViewModelImpl) : (Int) -> Unit {
    override fun invoke(state: Int) {
        viewModel.updateLoadingState()
    }
}
