package app.navigation7

import app.events.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import appexit.AppExitController
import appexit.AppExitControllerImpl

class LoginNavigationAdapter(
    navigator: AppExitControllerImpl
) : FunctionAdapter<AppExitController>(
    navigator, AppExitController::class,
    "handleNavigation", "handleNavigation(Lapp/events/Action;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function2<Action?, Continuation<Unit>, Any?> {
    override fun invoke(p1: Action?, p2: Continuation<Unit>): Any? {
        return suspend { receiver.handleNavigation(p1); Unit }.startCoroutineUninterceptedOrReturn(p2)
    }
}
