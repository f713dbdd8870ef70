/*
 * Wraps a PickupAddressViewModel as a no-argument function object that, when invoked, calls
 * onDestinationSelected on that same instance.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class DestinationSelectedFunction(
  viewModel: PickupAddressViewModel
) : FunctionReferenceImpl(
  0,
  viewModel,
  PickupAddressViewModel::class.java,
  "onDestinationSelected",
  "onDestinationSelected()V",
  0
), () -> Unit {

  /**
   * The bound receiver is the constructor's view model, cast back to its type.
   */
  override fun invoke() {
    (boundReceiver as PickupAddressViewModel).onDestinationSelected()
  }
}
