/*
 * One-argument callback that passes a nullable string, null included, to
 * goToPrebookingConfirmationCustomCancellationReason on w cast to BookingFlowView; that function
 * is imported by name from app.navigation2.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import app.navigation2.goToPrebookingConfirmationCustomCancellationReason
import zz.i_2

class PrebookingCustomReasonRef(
    receiver: PlaceBookingCoordinatorImpl,
) : i_2(1, receiver, BookingFlowView::class.java, "goToPrebookingConfirmationCustomCancellationReason", "goToPrebookingConfirmationCustomCancellationReason(Ljava/lang/String;)V"),
    Function1<String?, Unit> {
    override fun invoke(p1: String?): Unit = (w as BookingFlowView).goToPrebookingConfirmationCustomCancellationReason(p1)
}
