package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import zz.FunctionReferenceImpl

class OnBackFromHistoryConfirmationRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, HistoryCoordinator::class.java, "onBackFromHistoryConfirmation", "onBackFromHistoryConfirmation(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val receiver = this.receiver as HistoryCoordinator
        return receiver.onBackFromHistoryConfirmation()
    }
}
