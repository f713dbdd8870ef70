package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Reference for: PlaceBookingCoordinatorImpl::onBookingConfirmationDismissed */
class OnBookingConfirmationDismissedRef(boundReceiver: PlaceBookingCoordinatorImpl) :
    FunctionReference(
        1,
        boundReceiver,
        BookingFlowView::class.java,
        "onBookingConfirmationDismissed",
        "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ),
    Function1<Continuation<Unit>, Any?> {
    override fun invoke(continuation: Continuation<Unit>): Any? =
        (this.receiver as BookingFlowView).onBookingConfirmationDismissed(continuation)
}
