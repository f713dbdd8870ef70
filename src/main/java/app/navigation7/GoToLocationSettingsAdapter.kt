/*
 * Adapts the coordinator's goToLocationSettings to the continuation-taking form of a suspend
 * function, for callers that supply the continuation themselves.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private class GoToLocationSettingsAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "goToLocationSettings", "goToLocationSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function1<Continuation<Unit>, Any?> {
    override fun invoke(p1: Continuation<Unit>): Any? {
        // Starts a suspend lambda on the current thread without a dispatcher. The value returned
        // is Unit, or the suspended marker if the call suspends.
        return suspend { receiver.goToLocationSettings(); Unit }.startCoroutineUninterceptedOrReturn(p1)
    }
}
