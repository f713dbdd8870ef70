/*
 * No-argument callback that casts the booking coordinator to BookingFlowView and calls clearForm.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class OnViaAddressDismissedRef(
  private val receiver: PlaceBookingCoordinatorImpl,
) : () -> Unit {
  override fun invoke(): Unit = (receiver as BookingFlowView).clearForm()
}
