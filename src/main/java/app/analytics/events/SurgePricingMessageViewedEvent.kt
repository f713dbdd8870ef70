/*
 * Singleton analytics event surge_pricing_message_viewed, tagged booking, without parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object SurgePricingMessageViewedEvent : AnalyticsEvent(
    "surge_pricing_message_viewed",
    "booking"
)
