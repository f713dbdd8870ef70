/*
 * Callback that opens SelriTec details for a Booking2 via the history coordinator's
 * goToSelriTecDetails.
 */
package app.actions

import domain.Booking2
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class SelriTecDetailsFunction(
    private val receiver: HistoryCoordinatorImpl
) : Function1<Booking2, Unit> {
    override fun invoke(p1: Booking2) {
        (receiver as HistoryCoordinator).goToSelriTecDetails(p1)
    }
}
