/*
 * A tap callback that logs a trip-rating-section event and then passes the booking id to
 * showMessage, using an empty string when the id is null.
 */
package app.pickup

import app.analytics.events.TripRatingSectionSelectedEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.Booking2

class ShowMessageAction(
  private val viewModel: PickupViewModel,
  private val message: Booking2
) : () -> Unit {

  override fun invoke() {
    viewModel.trackAsync(viewModel.mainRequestHandler, TripRatingSectionSelectedEvent)
    viewModel.showMessage(message.id.orEmpty())
  }
}
