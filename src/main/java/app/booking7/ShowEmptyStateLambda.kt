/*
 * Posts a new PickupMapPinSelectedEvent, wrapped in Event, to the view model's
 * pickupMapPinSelectedEvent.
 */
package app.booking7

import app.util2.Event

class ShowEmptyStateLambda(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.pickupMapPinSelectedEvent.postValue(Event(BookingViewEvent.PickupMapPinSelectedEvent))
    }
}
