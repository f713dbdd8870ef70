/*
 * Suspending one-argument callback over a HistoryCoordinatorImpl: invoke casts w to
 * HistoryCoordinator, calls goToElnoVia with the DomainBooking and returns that call's result as
 * Any? to the caller.
 */
package app.actions

import domain.DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class GoToElnoViaRef2(coordinator: HistoryCoordinatorImpl) :
    zz.i_2(2, coordinator, HistoryCoordinator::class.java, "goToElnoVia", "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend (DomainBooking) -> Any? {
    override suspend fun invoke(booking: DomainBooking): Any? {
        val receiver = this.w as HistoryCoordinator
        return receiver.goToElnoVia(booking)
    }
}
