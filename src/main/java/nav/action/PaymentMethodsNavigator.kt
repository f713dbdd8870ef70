/*
 * Navigation handler for the payment-methods flow: adding a card, listing methods, card details,
 * dismissing and finishing.
 */
package nav.action

import app.navigation2.NavigationEventHandler
import com.belronex.core.domain.model.payment.DomainCard

interface PaymentMethodsNavigator : NavigationEventHandler {

    fun openAddCard()

    fun showPaymentMethods()

    fun dismiss()

    fun showCardDetails(card: DomainCard)

    fun finishFlow()
}
