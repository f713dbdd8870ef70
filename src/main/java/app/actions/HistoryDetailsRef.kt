/*
 * One-argument callback that passes a booking to HistoryCoordinator.openBookingDetails on w;
 * DomainBooking here is an import alias for domain.Booking2, so callers supply that type.
 */
package app.actions

import domain.Booking2 as DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import zz.i_2

class HistoryDetailsRef(
    receiver: HistoryCoordinatorImpl,
) : i_2(1, receiver, HistoryCoordinator::class.java, "goToHistoryDetails", "goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V"),
    Function1<DomainBooking, Unit> {
    override fun invoke(p1: DomainBooking): Unit = (w as HistoryCoordinator).openBookingDetails(p1)
}
