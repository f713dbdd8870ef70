package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import zz.AdaptedFunctionReference

class OnBackFromCancellationReasonsRef(coordinator: HistoryCoordinatorImpl) :
    AdaptedFunctionReference(1, coordinator, HistoryCoordinator::class.java, "onBackFromCancellationReasons", "onBackFromCancellationReasons()V", 4),
    suspend () -> Unit {
    override suspend fun invoke() {
        val receiver = this.receiver as HistoryCoordinator
        receiver.onBackFromCancellationReasons()
    }
}
