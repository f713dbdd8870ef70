package app.ui.decor

import com.belronex.core.domain.model.payment.PaymentMethod2

/** The icon of a payment method (the ride screen's name for it). */
fun paymentIconRes(paymentMethod: PaymentMethod2?): Int = getCardIconRes(paymentMethod)
