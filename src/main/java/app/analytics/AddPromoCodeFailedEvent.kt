/*
 * Singleton analytics event for a failed promo code add on the promo code dashboard.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object AddPromoCodeFailedEvent : AnalyticsEvent(
    eventName = "add_promo_code_failed",
    screenName = "promo_code_dashboard"
)
