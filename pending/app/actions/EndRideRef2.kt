package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.FunctionReferenceImpl

class EndRideRef2(coordinator: ElnoViaCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, HelpScreen::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val receiver = this.receiver as HelpScreen
        return receiver.end()
    }
}
