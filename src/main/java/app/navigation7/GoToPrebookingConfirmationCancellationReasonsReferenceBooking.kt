/*
 * Takes a PlaceBookingCoordinatorImpl and presents it as a Function1 over Continuation. Its invoke
 * calls goToPrebookingConfirmationCancellationReasons() on w cast to BookingFlowView and returns
 * that result as Any?.
 */
package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import kotlin.coroutines.Continuation

/**
 * The descriptor names a Continuation-taking method returning Object. The cast in invoke throws if
 * w is not a BookingFlowView.
 */
@Suppress("KotlinFunctionalInterfaceConversion")
class GoToPrebookingConfirmationCancellationReasonsReferenceBooking(
    receiver: PlaceBookingCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    BookingFlowView::class.java,
    "goToPrebookingConfirmationCancellationReasons",
    "goToPrebookingConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function1<Continuation<Unit>, Any?> {
    // The continuation is not forwarded to the target.
    override fun invoke(
        p1: Continuation<Unit>,
    ): Any? = (w as BookingFlowView).goToPrebookingConfirmationCancellationReasons()
}
