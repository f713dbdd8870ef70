/*
 * No-argument callback that casts the booking coordinator to BookingFlowView and calls
 * showDatePicker.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

class OnDateDismissedRef(
  private val receiver: PlaceBookingCoordinatorImpl,
) : () -> Unit {
  override fun invoke(): Unit = (receiver as BookingFlowView).showDatePicker()
}
