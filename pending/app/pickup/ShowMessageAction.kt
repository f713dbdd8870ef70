package app.pickup

import app.analytics.events.TripRatingSectionSelectedEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.Booking2

class ShowMessageAction(
  private val viewModel: PickupViewModel,
  private val message: Booking2
) : () -> Unit {

  override fun invoke() {
    trackAsync(viewModel, viewModel.mainRequestHandler, TripRatingSectionSelectedEvent)
    viewModel.showMessage(message.id)
  }
}
