/*
 * Takes a PlaceDeliveryCoordinatorImpl and presents it as a Function1 over Continuation that runs
 * onDeliveryOrderDismissed() on ScheduleView inside a suspend lambda started on that continuation.
 */
package app.navigation7

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("KotlinFunctionalInterfaceConversion")
class OnDeliveryOrderDismissedReferenceDelivery(
    receiver: PlaceDeliveryCoordinator,
) : zz.i_2(
    1,
    receiver,
    ScheduleView::class.java,
    "onDeliveryOrderDismissed",
    "onDeliveryOrderDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function1<Continuation<Unit>, Any?> {
    /**
     * If the lambda suspends, COROUTINE_SUSPENDED is returned and p1 is resumed later. Otherwise
     * the call's value is returned directly.
     */
    override fun invoke(
        p1: Continuation<Unit>,
    ): Any? = suspend { (w as ScheduleView).onDeliveryOrderDismissed() }.startCoroutineUninterceptedOrReturn(p1)
}
