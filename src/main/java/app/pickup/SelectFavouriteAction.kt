/*
 * A tap callback that launches on IO to dismiss rating for the held booking and then run
 * onRatingDismiss. errorLiveData is cleared however the job ends.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import domain.Booking2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectFavouriteAction(
  private val viewModel: PickupViewModel,
  private val favourite: Booking2
) : () -> Unit {

  override fun invoke() {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      viewModel.onRateBookingDismiss(favourite)
      viewModel.onRatingDismiss()
    }.invokeOnCompletion(ClearErrorOnFailure(viewModel))
  }
}
