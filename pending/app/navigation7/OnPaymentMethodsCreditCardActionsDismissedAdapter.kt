package app.navigation7

import nav.action.PaymentMethodsNavigator
import nav.action.ManagePaymentMethodsNavigator

private class OnPaymentMethodsCreditCardActionsDismissedAdapter(
    navigator: ManagePaymentMethodsNavigator
) : FunctionAdapter<PaymentMethodsNavigator>(
    navigator, PaymentMethodsNavigator::class,
    "onCreditCardActionsDismissed", "onCreditCardActionsDismissed()V"
),
    Function0<Unit> {
    override fun invoke() {
        return receiver.onCreditCardActionsDismissed()
    }
}
