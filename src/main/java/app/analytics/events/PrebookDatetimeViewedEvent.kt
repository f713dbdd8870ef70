/*
 * Sends prebook_datetime_viewed tagged booking; the delivery_form variant shares the same name.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookDatetimeViewedEvent : AnalyticsEvent(
    "prebook_datetime_viewed",
    "booking"
)
