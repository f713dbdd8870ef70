package app.payment

/** The delivery form names the domain payment method under this package. */
typealias PaymentMethod2 = com.belronex.core.domain.model.payment.PaymentMethod2
