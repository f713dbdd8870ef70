/*
 * Zero-argument callback that casts w to PaymentMethodsNavigator and calls openAddCard, returning
 * Unit once that call returns.
 */
package app.actions

import nav.action.ManagePaymentMethodsNavigator
import nav.action.PaymentMethodsNavigator
import zz.i_2

class GoToAddCardRef(
    receiver: ManagePaymentMethodsNavigator,
) : i_2(0, receiver, PaymentMethodsNavigator::class.java, "goToAddCard", "goToAddCard()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as PaymentMethodsNavigator).openAddCard()
}
