package app.payment.label

import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider
import paymentmethods.PaymentMethodUtils
import payment.PaymentMethod

class PaymentMethodLabelFormatterImpl(
    private val resources: ActivityContextProvider
) : PaymentMethodLabelFormatter {
    override fun formatLabel(paymentMethod: PaymentMethod, isFullLabel: Boolean): String? {
        val label = PaymentMethodUtils.getPaymentMethodLabel(paymentMethod, resources.getContext(), isFullLabel)
        return label?.let {
            if (PaymentMethodUtils.isPersonalAccount(paymentMethod))
                resources.getContext().getString(R.string.account_type_personal)
                    .run { resources.getContext().getString(R.string.detailed_payment_method_format, this, label) }
            else if (PaymentMethodUtils.isBusinessAccount(paymentMethod))
                resources.getContext().getString(R.string.account_type_business)
                    .run { resources.getContext().getString(R.string.detailed_payment_method_format, this, label) }
            else
                label
        }
    }
}
