/*
 * Takes a PlaceBookingCoordinatorImpl and presents it as a two-argument function over a nullable
 * app.events.Action, aliased as DomainNavigationParams, and a Continuation. It passes the action
 * to handleNavigation on BookingFlowView.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import app.events.Action as DomainNavigationParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("KotlinFunctionalInterfaceConversion")
class StartReferenceBooking(
    receiver: PlaceBookingCoordinatorImpl,
) : zz.i_2(
    2,
    receiver,
    BookingFlowView::class.java,
    "start",
    "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function2<DomainNavigationParams?, Continuation<Unit>, Any?> {
    /**
     * p1 is captured by the suspend lambda and passed on even when null. The lambda starts on p2
     * and returns Unit, or COROUTINE_SUSPENDED with p2 resumed later.
     */
    override fun invoke(
        p1: DomainNavigationParams?,
        p2: Continuation<Unit>,
    ): Any? = suspend { (w as BookingFlowView).handleNavigation(p1); Unit }.startCoroutineUninterceptedOrReturn(p2)
}
