package app.ui.decor

import com.belronex.core.domain.model.payment.PaymentMethod2

/** The icon of a payment method (the delivery form's name for it). */
fun getFareTypeLabel(paymentMethod: PaymentMethod2?): Int = getCardIconRes(paymentMethod)
