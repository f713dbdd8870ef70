package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class EditPrebookingActionReference(coordinator: HistoryCoordinatorImpl) :
    zz.i_2(0, coordinator, HistoryCoordinator::class.java, "showPrebookingEdit", "showPrebookingEdit()V", 0),
    suspend () -> Unit {
    override suspend fun invoke() {
        val receiver = this.w as HistoryCoordinator
        receiver.showPrebookingEdit()
    }
}
