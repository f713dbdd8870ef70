package app.booking.offer

import result.Result

suspend fun OfferViewModelImpl.fetchAlraVel() {
    notesSelectedLive.postValue(priceUseCase.fetchPrice() is Result.Loading)
}
