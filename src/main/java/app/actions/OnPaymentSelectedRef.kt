/*
 * Exposes onPaymentSelected of a bound DeliveryOrderViewModel as a zero-argument callback.
 */
package app.actions

import app.delivery2.DeliveryOrderViewModel
import app.delivery2.onPaymentSelected

/** Reference for: DeliveryOrderViewModel::onPaymentSelected */
class OnPaymentSelectedRef(receiver: DeliveryOrderViewModel) :
    zz.i_2(
        0,
        receiver,
        DeliveryOrderViewModel::class.java,
        "onPaymentSelected",
        "onPaymentSelected()V"
    ),
    Function0<Unit> {
    /**
     * onPaymentSelected is also imported from app.delivery2. By Kotlin's rules a member of that
     * name takes precedence, and the imported extension is used otherwise.
     */
    override fun invoke() {
        (w as DeliveryOrderViewModel).onPaymentSelected()
    }
}
