/*
 * A suspending block, run with a coroutine scope, that calls refresh on the held
 * PickupAddressViewModel.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import kotlinx.coroutines.CoroutineScope

class LoadAddressContinuation(
  private val viewModel: PickupAddressViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.refresh()
  }
}
