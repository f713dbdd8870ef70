/*
 * Lets the BraneVan navigator be started through a function value that takes an optional Action,
 * aliased as DomainNavigationParams, plus a continuation, matching the descriptor of a suspend
 * start.
 */
package app.navigation7

import app.events.Action as DomainNavigationParams
import app.branevan.BraneVanNavigator
import app.branevan.BraneVanNavigatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class StartBraneVanAdapter(
    navigator: BraneVanNavigatorImpl
) :
    FunctionAdapter<BraneVanNavigator>(
        navigator, BraneVanNavigator::class,
        "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ), Function2<DomainNavigationParams?, Continuation<Unit>, Any?> {
    override fun invoke(p1: DomainNavigationParams?, p2: Continuation<Unit>): Any? {
        // Wraps handleNavigation in a suspend lambda and starts it without interception. The
        // return is Unit on completion, or the suspended marker so the caller resumes later
        // through p2.
        return suspend { receiver.handleNavigation(p1); Unit }.startCoroutineUninterceptedOrReturn(p2)
    }
}
