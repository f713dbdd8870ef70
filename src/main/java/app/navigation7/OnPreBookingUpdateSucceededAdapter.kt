/*
 * Exposes the coordinator's onPreBookingUpdateSucceeded as a suspend function value. Because the
 * class itself implements suspend () -> Unit, callers can invoke and await it directly.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class OnPreBookingUpdateSucceededAdapter(
    coordinator: PlaceBookingCoordinatorImpl
) : FunctionAdapter<BookingFlowView>(
    coordinator, BookingFlowView::class,
    "onPreBookingUpdateSucceeded", "onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), suspend () -> Unit {
    /**
     * Suspends until the coordinator's handler finishes.
     */
    override suspend fun invoke() {
        return receiver.onPreBookingUpdateSucceeded()
    }
}
