// Stand-in for Stripe's side of a card payment that the bank must authorize (a PaymentIntent with 3-D Secure), which
// can't be had here: the bank's challenge authorizes no payment (unpaid) unless a test's own call (acceptNextPayment)
// lets the next one through; an authorized payment is handed to the listeners, as Stripe tells the app's server (the
// passenger-API stand-in listens).
package com.stripe.android

import java.util.concurrent.CopyOnWriteArrayList

object PaymentIntents {

    /** The action of the bank's challenge that Stripe.confirmPayment starts, and its extras. */
    const val ACTION_AUTHENTICATE = "com.stripe.android.AUTHENTICATE_PAYMENT"
    const val EXTRA_CLIENT_SECRET = "client_secret"
    const val EXTRA_PAYMENT_METHOD_ID = "payment_method_id"

    @Volatile
    private var acceptNext = false

    /** Told of each payment intent authorized: its client secret and the payment method charged. */
    val listeners: MutableList<(clientSecret: String, paymentMethodId: String) -> Unit> = CopyOnWriteArrayList()

    /** Lets the bank authorize the next payment. */
    fun acceptNextPayment() {
        acceptNext = true
    }

    /** The bank's answer to the challenge for the payment intent [clientSecret] with [paymentMethodId]: authorized or not. */
    fun authenticate(clientSecret: String?, paymentMethodId: String?): Boolean {
        val accepted = acceptNext
        acceptNext = false
        if (!accepted || clientSecret.isNullOrBlank() || paymentMethodId.isNullOrBlank()) return false
        listeners.forEach { it(clientSecret, paymentMethodId) }
        return true
    }
}
