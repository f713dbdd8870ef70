/*
 * One-argument callback over a HistoryCoordinatorImpl that casts w to HistoryCoordinator and calls
 * goToHistoryConfirmationCustomCancellationReason; zz.i_2 is imported here under the name
 * FunctionReferenceImpl.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import zz.i_2 as FunctionReferenceImpl

class GoToHistoryConfirmationCustomCancellationReasonRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, HistoryCoordinator::class.java, "goToHistoryConfirmationCustomCancellationReason", "goToHistoryConfirmationCustomCancellationReason(Ljava/lang/String;)V"),
    (String?) -> Unit {
    override fun invoke(error: String?) {
        val receiver = this.w as HistoryCoordinator
        // The string goes through as is, null included, with no check before the call.
        receiver.goToHistoryConfirmationCustomCancellationReason(error)
    }
}
