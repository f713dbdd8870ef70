/*
 * Callback handing a booking, domain.Booking2 imported as DomainBooking, to
 * HistoryCoordinator.openBookingDetails after casting the receiver.
 */
package app.actions

import domain.Booking2 as DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class GoToHistoryDetailsRef(
  private val receiver: HistoryCoordinatorImpl,
) : (DomainBooking) -> Unit {
  override fun invoke(p1: DomainBooking): Unit =
    (receiver as HistoryCoordinator).openBookingDetails(p1)
}
