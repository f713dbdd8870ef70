/*
 * Saves the current offer through clearDataUseCase. A Loading result records the offer's id, which
 * is null when no offer is selected; an ErrorResult posts a generic error dialog.
 */
package app.booking.offer

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import result.Result

internal suspend fun OfferViewModelImpl.saveCurrentOfferCoroutine() {
    when (val state = clearDataUseCase.saveOffer(selectedOffer)) {
        is Result.Loading -> {
            selectedOfferId = selectedOffer?.id
        }

        is Result.ErrorResult -> {
            primaryEvent.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}
