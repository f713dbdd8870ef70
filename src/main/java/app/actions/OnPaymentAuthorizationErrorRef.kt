/*
 * Binds a PlaceDeliveryCoordinatorImpl into a Function1 over Continuation for payment
 * authorization errors, acting through ScheduleView.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import zz.i_2

/** Reference for: PlaceDeliveryCoordinator::onPaymentAuthorizationError */
class OnPaymentAuthorizationErrorRef(
    boundReceiver: PlaceDeliveryCoordinator
) : i_2(
    1,
    boundReceiver,
    ScheduleView::class.java,
    "onPaymentAuthorizationError",
    "onPaymentAuthorizationError()V",
    4
),
    Function1<Continuation<Unit>, Any?> {
    /**
     * showNetworkError runs synchronously, and invoke returns Unit without suspending or touching
     * the continuation.
     */
    override fun invoke(continuation: Continuation<Unit>) {
        (w as ScheduleView).showNetworkError()
    }
}
