/*
 * Analytics event for choosing to create a prebook on the booking screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CreatePrebookSelected : AnalyticsEvent(
    "create_prebook_selected",
    "booking"
)
