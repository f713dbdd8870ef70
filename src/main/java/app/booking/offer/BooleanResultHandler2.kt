/*
 * Ignores its Boolean result and asks the view model to refresh the notes option.
 */
package app.booking.offer

class BooleanResultHandler2(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        viewModel.updateNotesOption()
    }
}
