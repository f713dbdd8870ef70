/*
 * When a pin-selected event yields content, it sets the sheet's field type to DefaultFieldType and
 * refreshes the sheet. It then posts a new Event wrapping PickupEventHolder.instance to
 * ticketStateLiveData.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.booking7.BookingViewEvent
import app.util2.Event
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import fieldmodel.DefaultFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the pickup map pin selected event.
 */
internal class PickupResultHandler(private val fragment: PickupAddressFragment) :
    (Event<BookingViewEvent.PickupMapPinSelectedEvent?>) -> Unit {

    override fun invoke(event: Event<BookingViewEvent.PickupMapPinSelectedEvent?>) {
        if (event.getContentIfNotHandled() != null) {
            val sheet = fragment.viewModel
            sheet.apply {
                // The delay is launched on Dispatchers.Default and not awaited, so the field type,
                // refresh and post below proceed without waiting for it.
                viewModelScope.launch(Dispatchers.Default) { markerClickDelay() }
                fieldType = DefaultFieldType
                refreshSheet()
                ticketStateLiveData.postValue(Event(PickupEventHolder.instance))
            }
        }
    }
}
