/*
 * Singleton analytics event add_promo_code_failed, tagged promo_code_list, without parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AddPromoCodeFailedEvent : AnalyticsEvent(
    "add_promo_code_failed",
    "promo_code_list"
)
