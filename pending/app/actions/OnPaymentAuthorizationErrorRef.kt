package app.actions

import app.navigation.PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

/** Reference for: PlaceDeliveryCoordinator::onPaymentAuthorizationError */
class OnPaymentAuthorizationErrorRef(
    boundReceiver: PlaceDeliveryCoordinator
) : AdaptedFunctionReference(
    1,
    boundReceiver,
    ScheduleView::class.java,
    "onPaymentAuthorizationError",
    "onPaymentAuthorizationError()V",
    4
),
    Function1<Continuation<Unit>, Any?> {
    override fun invoke(continuation: Continuation<Unit>) {
        (this.receiver as ScheduleView).onPaymentAuthorizationError()
    }
}
