/*
 * Groups the activity context provider, Stripe client and customer provider read by the
 * confirmation classes.
 */
package app.payment4

import app.payment.customer.StripeCustomerProvider as StripeHolder
import com.stripe.android.Stripe as StripeClient
import lifecycle.ActivityContextProvider

class PaymentSession(
    val settings : ActivityContextProvider,
    val user : StripeClient,
    val logger: StripeHolder,
)
