/*
 * Singleton analytics event recording that the favourite edit screen was viewed.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteEditViewedEvent : AnalyticsEvent(
    eventName = "favourite_edit_viewed",
    screenName = "favourite_edit"
)
