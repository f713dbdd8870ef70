/*
 * One-argument callback that casts w to PaymentMethodsNavigator and calls showCardDetails with the
 * DomainCard it receives, passing the card through exactly as received.
 */
package app.actions

import com.belronex.core.domain.model.payment.DomainCard
import nav.action.ManagePaymentMethodsNavigator
import nav.action.PaymentMethodsNavigator
import zz.i_2

class CreditCardActionsRef(
    receiver: ManagePaymentMethodsNavigator,
) : i_2(1, receiver, PaymentMethodsNavigator::class.java, "goToCreditCardActions", "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V"),
    Function1<DomainCard, Unit> {
    override fun invoke(p1: DomainCard): Unit = (w as PaymentMethodsNavigator).showCardDetails(p1)
}
