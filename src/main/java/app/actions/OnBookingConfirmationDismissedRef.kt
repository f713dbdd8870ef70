package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1

/** Reference for: PlaceBookingCoordinatorImpl::onBookingConfirmationDismissed */
class OnBookingConfirmationDismissedRef(boundReceiver: PlaceBookingCoordinatorImpl) :
    zz.i_2(
        1,
        boundReceiver,
        BookingFlowView::class.java,
        "onBookingConfirmationDismissed",
        "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ),
    Function1<Continuation<Unit>, Any?> {
    override fun invoke(continuation: Continuation<Unit>): Any? =
        suspend { (w as BookingFlowView).closeOfferScreen() }.startCoroutineUninterceptedOrReturn(continuation)
}
