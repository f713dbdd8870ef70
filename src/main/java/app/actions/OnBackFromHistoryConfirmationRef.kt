/*
 * Suspending no-argument callback that casts w to HistoryCoordinator and returns the result of
 * onBackFromHistoryConfirmation as Any?, so a caller can inspect what that call reports.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class OnBackFromHistoryConfirmationRef(coordinator: HistoryCoordinatorImpl) :
    zz.i_2(1, coordinator, HistoryCoordinator::class.java, "onBackFromHistoryConfirmation", "onBackFromHistoryConfirmation(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val receiver = this.w as HistoryCoordinator
        return receiver.onBackFromHistoryConfirmation()
    }
}
