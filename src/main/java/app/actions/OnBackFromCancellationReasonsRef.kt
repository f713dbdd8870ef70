/*
 * Suspending no-argument callback over a HistoryCoordinatorImpl; invoke casts w to
 * HistoryCoordinator and calls navigateBack, so the callback's result is always Unit.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class OnBackFromCancellationReasonsRef(coordinator: HistoryCoordinatorImpl) :
    zz.i_2(1, coordinator, HistoryCoordinator::class.java, "onBackFromCancellationReasons", "onBackFromCancellationReasons()V", 4),
    suspend () -> Unit {
    override suspend fun invoke() {
        val receiver = this.w as HistoryCoordinator
        receiver.navigateBack()
    }
}
