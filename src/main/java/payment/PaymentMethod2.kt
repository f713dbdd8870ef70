package payment

/**
 * A way the passenger can pay for a booking (cash, a saved card, a wallet, an invoice), as the
 * payment screens list and select it: the domain's payment method (a tip payment is charged on the booking's card).
 */
typealias PaymentMethod2 = com.belronex.core.domain.model.payment.PaymentMethod2
