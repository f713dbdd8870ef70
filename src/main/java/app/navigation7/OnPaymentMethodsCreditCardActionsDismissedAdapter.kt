/*
 * Wraps the manage-payment-methods navigator, typed as PaymentMethodsNavigator, so its dismiss can
 * be called as a no-argument function value.
 */
package app.navigation7

import nav.action.PaymentMethodsNavigator
import nav.action.ManagePaymentMethodsNavigator

class OnPaymentMethodsCreditCardActionsDismissedAdapter(
    navigator: ManagePaymentMethodsNavigator
) : FunctionAdapter<PaymentMethodsNavigator>(
    navigator, PaymentMethodsNavigator::class,
    "dismiss", "dismiss()V"
),
    Function0<Unit> {
    override fun invoke() {
        return receiver.dismiss()
    }
}
