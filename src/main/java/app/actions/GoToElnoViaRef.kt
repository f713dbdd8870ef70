/*
 * Suspending callback taking a domain.Booking2, imported as DomainBooking, and awaiting
 * HistoryCoordinator.goToElnoVia with it on the cast receiver.
 */
package app.actions

import domain.Booking2 as DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class GoToElnoViaRef(private val receiver: HistoryCoordinatorImpl) :
  suspend (DomainBooking) -> Unit {
  override suspend fun invoke(p1: DomainBooking): Unit = (receiver as HistoryCoordinator).goToElnoVia(p1)
}
