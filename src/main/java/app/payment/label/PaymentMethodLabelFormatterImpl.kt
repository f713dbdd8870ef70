/*
 * Builds a payment method label with PaymentMethodUtils, then prefixes an account type through a
 * format string. A null base label gives null without the account checks.
 */
package app.payment.label

import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider
import paymentmethods.PaymentMethodUtils
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod

class PaymentMethodLabelFormatterImpl(
    private val resources: ActivityContextProvider
) : PaymentMethodLabelFormatter {
    override fun formatLabel(paymentMethod: PaymentMethod, isFullLabel: Boolean): String? {
        val label = PaymentMethodUtils.getPaymentMethodLabel(paymentMethod, resources.context, isFullLabel)
        return label?.let {
            // The personal check applies only to DomainCard and runs first, so a card that is both
            // personal and business gets the personal prefix. The business check accepts any
            // payment method.
            if (paymentMethod is DomainCard && PaymentMethodUtils.isPersonalAccount(paymentMethod))
                resources.context.getString(R.string.account_type_personal)
                    .run { resources.context.getString(R.string.detailed_payment_method_format, this, label) }
            else if (PaymentMethodUtils.isBusinessAccount(paymentMethod))
                resources.context.getString(R.string.account_type_business)
                    .run { resources.context.getString(R.string.detailed_payment_method_format, this, label) }
            else
                label
        }
    }
}
