/*
 * Callback that forwards a booking to HistoryCoordinator.goToSelriTecDetails; the block body
 * discards whatever that call returns.
 */
package app.actions

import domain.Booking2 as DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class GoToSelriTecDetailsAltRef(
  private val receiver: HistoryCoordinatorImpl,
) : (DomainBooking) -> Unit {
  override fun invoke(p1: DomainBooking) {
    (receiver as HistoryCoordinator).goToSelriTecDetails(p1)
  }
}
