package payment

/**
 * A way the passenger can pay for a booking (cash, a saved card, a wallet, an invoice), as the
 * payment screens list and select it.
 */
interface PaymentMethod2
