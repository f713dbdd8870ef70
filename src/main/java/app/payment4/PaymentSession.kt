package app.payment4

import app.logging.StripeHolder
import app.payments.StripeClient
import lifecycle.ActivityContextProvider

class PaymentSession(
    val settings : ActivityContextProvider,
    val user : StripeClient,
    val logger: StripeHolder,
)
