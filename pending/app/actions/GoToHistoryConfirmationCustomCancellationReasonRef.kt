package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import zz.FunctionReferenceImpl

class GoToHistoryConfirmationCustomCancellationReasonRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, HistoryCoordinator::class.java, "goToHistoryConfirmationCustomCancellationReason", "goToHistoryConfirmationCustomCancellationReason(Ljava/lang/String;)V"),
    (String) -> Unit {
    override fun invoke(error: String) {
        val receiver = this.receiver as HistoryCoordinator
        receiver.goToHistoryConfirmationCustomCancellationReason(error)
    }
}
