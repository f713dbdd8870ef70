// Stand-in for Stripe's side of a card setup (its SetupIntents), which can't be had here: a confirmation
// saves no card (unpaid) unless a test's own call (acceptNextCard) lets the next one save a card; the saved
// card is handed to the listeners, as Stripe tells the app's server (the passenger-API stand-in listens).
package com.stripe.android.paymentsheet

import com.stripe.android.exception.StripeException
import java.util.concurrent.CopyOnWriteArrayList

object SetupIntents {

    data class Card(val brand: String, val last4: String)

    @Volatile
    private var acceptedCard: Card? = null

    /** Told of each setup intent confirmed with a saved card: its client secret and the card. */
    val listeners: MutableList<(clientSecret: String, card: Card) -> Unit> = CopyOnWriteArrayList()

    /** Lets the next confirmation save [brand] ending in [last4]. */
    fun acceptNextCard(brand: String, last4: String) {
        acceptedCard = Card(brand, last4)
    }

    fun confirm(clientSecret: String): PaymentSheetResult {
        val card = acceptedCard
        acceptedCard = null
        if (card == null || clientSecret.isBlank()) {
            return PaymentSheetResult.Failed(StripeException("The card could not be set up."))
        }
        listeners.forEach { it(clientSecret, card) }
        return PaymentSheetResult.Completed
    }
}
