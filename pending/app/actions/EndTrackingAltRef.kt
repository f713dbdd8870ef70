package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import zz.FunctionReferenceImpl

class EndTrackingAltRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, HistoryCoordinator::class.java, "end", "end()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as HistoryCoordinator
        receiver.end()
    }
}
