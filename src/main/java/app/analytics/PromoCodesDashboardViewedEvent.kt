/*
 * Singleton analytics event recording that the promo codes dashboard was viewed.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PromoCodesDashboardViewedEvent : AnalyticsEvent(
    eventName = "promo_codes_dashboard_viewed",
    screenName = "promo_code_dashboard"
)
