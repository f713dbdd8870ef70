/*
 * Ignores the Boolean, null included, and rebuilds the view model's item list.
 */
package app.booking.offer

class OnBooleanChanged(private val viewModel: OfferViewModelImpl): (Boolean?) -> Unit {
    override operator fun invoke(changed: Boolean?) = viewModel.prepareItemsList()
}
