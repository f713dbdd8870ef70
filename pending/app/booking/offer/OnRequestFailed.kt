/*
 * Ignores the failure cause and falls back to the view model's fleet selection.
 */
package app.booking.offer

class OnRequestFailed(private val viewModel: OfferViewModelImpl): (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) = viewModel.selectFleet()
}
