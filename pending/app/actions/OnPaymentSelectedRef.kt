package app.actions

import app.delivery2.DeliveryOrderViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: DeliveryOrderViewModel::onPaymentSelected */
class OnPaymentSelectedRef(receiver: DeliveryOrderViewModel) :
    FunctionReference(
        0,
        receiver,
        DeliveryOrderViewModel::class.java,
        "onPaymentSelected",
        "onPaymentSelected()V"
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as DeliveryOrderViewModel).onPaymentSelected()
    }
}
