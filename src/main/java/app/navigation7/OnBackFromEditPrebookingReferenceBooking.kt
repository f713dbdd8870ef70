/*
 * Takes a PlaceBookingCoordinatorImpl and presents it as a suspend () -> Unit whose invoke
 * suspends on onBackFromEditPrebooking() of BookingFlowView.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("KotlinFunctionalInterfaceConversion")
class OnBackFromEditPrebookingReferenceBooking(
    receiver: PlaceBookingCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    BookingFlowView::class.java,
    "onBackFromEditPrebooking",
    "onBackFromEditPrebooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    suspend () -> Unit {
    /**
     * As a suspend override, invoke receives the caller's continuation implicitly rather than as a
     * declared parameter.
     */
    override suspend fun invoke(): Unit = (w as BookingFlowView).onBackFromEditPrebooking()
}
