package app.actions

import app.navigation.PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Reference for: PlaceDeliveryCoordinator::onPaymentAuthorizationDismissed */
class OnPaymentAuthorizationDismissedRef(boundReceiver: PlaceDeliveryCoordinator) :
    FunctionReference(
        1,
        boundReceiver,
        ScheduleView::class.java,
        "onPaymentAuthorizationDismissed",
        "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    ),
    Function1<Continuation<Unit>, Any?> {
    override fun invoke(continuation: Continuation<Unit>): Any? =
        (this.receiver as ScheduleView).onPaymentAuthorizationDismissed(continuation)
}
