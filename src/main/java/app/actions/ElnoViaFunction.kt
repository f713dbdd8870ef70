/*
 * Suspending callback that passes a Booking2 to the history coordinator's goToElnoVia, using the
 * HistoryCoordinator interface.
 */
package app.actions

import domain.Booking2
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class ElnoViaFunction(
    private val receiver: HistoryCoordinatorImpl
) : suspend (Booking2) -> Unit {
    override suspend fun invoke(p1: Booking2) {
        (receiver as HistoryCoordinator).goToElnoVia(p1)
    }
}
