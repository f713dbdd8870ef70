/*
 * Posts true for notes-selected only while the price use case reports its notes as loading.
 */
package app.booking.offer

import result.Result

suspend fun OfferViewModelImpl.fetchAlraVel() {
    notesSelectedLiveData.postValue(priceUseCase.hasNotes() is Result.Loading)
}
