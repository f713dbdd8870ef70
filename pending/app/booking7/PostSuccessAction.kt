package app.booking7

import app.util2.Event

/**
 * Callback that invokes the view model's success hook and fires
 * [BookingViewEvent.PickupMapPinSelectedEvent].
 */
internal class PostSuccessAction(
    private val viewModel: BookingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSuccess()
        viewModel.stateEvent.postValue(Event(BookingViewEvent.PickupMapPinSelectedEvent))
    }
}
