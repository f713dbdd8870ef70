/*
 * Sends prebook_datetime_viewed tagged delivery_form; PrebookDatetimeViewedEvent shares the name
 * with tag booking.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormPrebookDatetimeViewedEvent : AnalyticsEvent(
    "prebook_datetime_viewed",
    "delivery_form"
)
