/*
 * Parameterless singleton analytics event add_promo_code_selected under the promo_code_list tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AddPromoCodeSelectedEvent : AnalyticsEvent(
    "add_promo_code_selected",
    "promo_code_list"
)
