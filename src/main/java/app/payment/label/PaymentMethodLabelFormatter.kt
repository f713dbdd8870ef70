/*
 * Formats a payment method as a short or full display label, or null.
 */
package app.payment.label

import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod

interface PaymentMethodLabelFormatter {
    fun formatLabel(paymentMethod: PaymentMethod, isFullLabel: Boolean): String?
}
