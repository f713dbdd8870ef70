/*
 * Singleton analytics event for selecting add promo code, tagged to the promo code dashboard.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object AddPromoCodeSelectedEvent : AnalyticsEvent(
    eventName = "add_promo_code_selected",
    screenName = "promo_code_dashboard"
)
