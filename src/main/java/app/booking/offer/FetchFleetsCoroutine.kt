/*
 * Asks the offer view model to update the default address field, passing false.
 */
package app.booking.offer

import fieldmodel.DefaultFieldType

class FetchFleetsCoroutine(private val viewModel: OfferViewModelImpl) {
	suspend fun invokeSuspend() {
		viewModel.onAddressFieldUpdate(DefaultFieldType, false)
	}
}
