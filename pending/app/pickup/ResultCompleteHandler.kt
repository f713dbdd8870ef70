/*
 * For an event with non-null content, it posts a ContentUpdatedEvent to the booking view model's
 * bookingEventLiveData. It then calls setupUiBasedOnCurrentBookingState. Events without content
 * are ignored.
 */
package app.pickup

import app.booking7.BookingViewEvent
import app.util2.Event
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

internal class ResultCompleteHandler(private val fragment: PickupAddressFragment) :
    (Event<PickupSheetHolder?>) -> Unit {

    override fun invoke(event: Event<PickupSheetHolder?>) {
        if (event.getContentIfNotHandled() != null) {
            val bookingViewModel = fragment.bookingViewModel
            bookingViewModel.bookingEventLiveData.postValue(Event(BookingViewEvent.ContentUpdatedEvent))
            bookingViewModel.setupUiBasedOnCurrentBookingState()
        }
    }
}
