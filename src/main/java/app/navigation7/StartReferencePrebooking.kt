/*
 * Takes a HistoryCoordinatorImpl and presents it as a two-argument function over a nullable
 * app.events.Action, aliased as DomainNavigationParams, and a Continuation. It passes the action
 * to handleNavigation on HistoryCoordinator.
 */
package app.navigation7

import app.events.Action as DomainNavigationParams
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("KotlinFunctionalInterfaceConversion")
class StartReferencePrebooking(
    receiver: HistoryCoordinatorImpl,
) : zz.i_2(
    2,
    receiver,
    HistoryCoordinator::class.java,
    "start",
    "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function2<DomainNavigationParams?, Continuation<Unit>, Any?> {
    /**
     * The lambda captures p1 and is started on p2 in the calling thread. It returns Unit, or
     * returns COROUTINE_SUSPENDED and later resumes p2.
     */
    override fun invoke(
        p1: DomainNavigationParams?,
        p2: Continuation<Unit>,
    ): Any? = suspend { (w as HistoryCoordinator).handleNavigation(p1); Unit }.startCoroutineUninterceptedOrReturn(p2)
}
