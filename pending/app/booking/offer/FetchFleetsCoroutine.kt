package app.booking.offer

import fieldmodel.FieldType

class FetchFleetsCoroutine(private val viewModel: OfferViewModelImpl) {
	suspend fun invokeSuspend() {
		viewModel.onAddressFieldUpdate(FieldType.DEFAULT, false)
	}
}
