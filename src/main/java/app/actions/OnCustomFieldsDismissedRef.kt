/*
 * No-argument callback that casts the booking coordinator to BookingFlowView and calls
 * showNetworkError.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

public class OnCustomFieldsDismissedRef(
  private val receiver: PlaceBookingCoordinatorImpl,
) : () -> Unit {
  public override fun invoke(): Unit = (receiver as BookingFlowView).showNetworkError()
}
