package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Reference for: PlaceBookingCoordinatorImpl::dismissAddressFromOffer */
class DismissAddressFromOfferRef(boundReceiver: PlaceBookingCoordinatorImpl) :
    FunctionReference(
        1,
        boundReceiver,
        BookingFlowView::class.java,
        "dismissAddressFromOffer",
        "dismissAddressFromOffer(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ),
    Function1<Continuation<Any?>, Any?> {
    override fun invoke(continuation: Continuation<Any?>): Any? =
        (this.receiver as BookingFlowView).dismissAddressFromOffer()
}
