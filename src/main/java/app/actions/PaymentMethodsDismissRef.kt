/*
 * Zero-argument callback that casts w to PaymentMethodsNavigator and calls its dismiss method; the
 * receiver it is built with is a ManagePaymentMethodsNavigator.
 */
package app.actions

import nav.action.ManagePaymentMethodsNavigator
import nav.action.PaymentMethodsNavigator
import zz.i_2

class PaymentMethodsDismissRef(
    receiver: ManagePaymentMethodsNavigator,
) : i_2(0, receiver, PaymentMethodsNavigator::class.java, "onPaymentMethodsDismiss", "onPaymentMethodsDismiss()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as PaymentMethodsNavigator).dismiss()
}
