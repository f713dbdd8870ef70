/*
 * Singleton analytics event for a promo code added successfully on the promo code dashboard.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object AddPromoCodeSucceededEvent : AnalyticsEvent(
    eventName = "add_promo_code_succeeded",
    screenName = "promo_code_dashboard"
)
