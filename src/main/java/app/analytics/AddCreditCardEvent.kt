/*
 * Analytics event for choosing to add a credit card on payment methods.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object AddCreditCardEvent : AnalyticsEvent(
    eventName = "add_credit_card_selected",
    screenName = "payment_methods"
)
