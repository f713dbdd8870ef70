/*
 * Takes an AppExitControllerImpl and presents it as a Function1 over Continuation that runs
 * onLoginComplete() on AppExitController inside a suspend lambda started on that continuation.
 */
package app.navigation7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import appexit.AppExitController
import appexit.AppExitControllerImpl

@Suppress("KotlinFunctionalInterfaceConversion")
class OnLoginCompleteReferenceLogin(
    receiver: AppExitControllerImpl,
) : zz.i_2(
    1,
    receiver,
    AppExitController::class.java,
    "onLoginComplete",
    "onLoginComplete(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function1<Continuation<Unit>, Any?> {
    /**
     * The lambda yields the call's own value. invoke returns that value, or COROUTINE_SUSPENDED
     * when it suspends.
     */
    override fun invoke(
        p1: Continuation<Unit>,
    ): Any? = suspend { (w as AppExitController).onLoginComplete() }.startCoroutineUninterceptedOrReturn(p1)
}
