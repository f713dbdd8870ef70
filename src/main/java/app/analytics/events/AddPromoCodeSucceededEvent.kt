/*
 * Singleton analytics event add_promo_code_succeeded, tagged promo_code_list, carrying no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AddPromoCodeSucceededEvent : AnalyticsEvent(
    "add_promo_code_succeeded",
    "promo_code_list"
)
