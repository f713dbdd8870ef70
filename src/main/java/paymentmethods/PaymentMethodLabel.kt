package paymentmethods

import android.content.Context
import com.belronex.core.domain.model.payment.PaymentMethod2

/** The label of a payment method (the ride screen's name for PaymentMethodUtils.getPaymentMethodLabel). */
fun paymentMethodLabel(paymentMethod: PaymentMethod2, context: Context, isFullLabel: Boolean): String? =
    PaymentMethodUtils.getPaymentMethodLabel(paymentMethod, context, isFullLabel)
