/*
 * Exposes a bound PlaceDeliveryCoordinatorImpl as a raw Function1 taking a Continuation, which is
 * the JVM shape of a parameterless suspend function.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import zz.i_2

/** Reference for: PlaceDeliveryCoordinator::onDeliveryConfirmed */
class OnDeliveryConfirmedRef(boundReceiver: PlaceDeliveryCoordinator) :
    i_2(
        1,
        boundReceiver,
        ScheduleView::class.java,
        "onDeliveryConfirmed",
        "onDeliveryConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ),
    Function1<Continuation<Unit>, Any?> {
    /**
     * Starts a suspend lambda with the given continuation and no interception. The return is
     * either the lambda's Unit result or COROUTINE_SUSPENDED, in which case the continuation is
     * resumed later.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? =
        suspend { (w as ScheduleView).onDeliveryConfirmed() }.startCoroutineUninterceptedOrReturn(continuation)
}
