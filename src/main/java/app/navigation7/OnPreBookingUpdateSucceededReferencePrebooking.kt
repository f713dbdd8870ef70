/*
 * Takes a HistoryCoordinatorImpl and presents it as a suspend () -> Unit whose invoke calls
 * onPreBookingUpdateSucceeded() on w cast to HistoryCoordinator.
 */
package app.navigation7

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("KotlinFunctionalInterfaceConversion")
class OnPreBookingUpdateSucceededReferencePrebooking(
    receiver: HistoryCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "onPreBookingUpdateSucceeded",
    "onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    suspend () -> Unit {
    /**
     * The caller's continuation arrives implicitly, and invoke completes with Unit once the call
     * returns.
     */
    override suspend fun invoke(): Unit = (w as HistoryCoordinator).onPreBookingUpdateSucceeded()
}
