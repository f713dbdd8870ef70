package app.payment.label

import payment.PaymentMethod

interface PaymentMethodLabelFormatter {
    fun formatLabel(paymentMethod: PaymentMethod, isFullLabel: Boolean): String?
}
