/*
 * Takes a HistoryCoordinatorImpl and presents it as a Function1 over Continuation. Its invoke
 * casts w to HistoryCoordinator, calls goToHistoryConfirmationCancellationReasons() with no
 * arguments and returns that result as Any?.
 */
package app.navigation7

import history.navigation.HistoryCoordinatorImpl
import history.navigation.HistoryCoordinator
import kotlin.coroutines.Continuation

/**
 * The cast in invoke throws ClassCastException if w is not a HistoryCoordinator at call time.
 */
@Suppress("KotlinFunctionalInterfaceConversion")
class GoToHistoryConfirmationCancellationReasonsReferencePrebooking(
    receiver: HistoryCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "goToHistoryConfirmationCancellationReasons",
    "goToHistoryConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function1<Continuation<Unit>, Any?> {
    // The continuation is not forwarded to the target.
    override fun invoke(
        p1: Continuation<Unit>,
    ): Any? = (w as HistoryCoordinator).goToHistoryConfirmationCancellationReasons()
}
