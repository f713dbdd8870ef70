/*
 * Singleton analytics event recording a view of the favourite_address screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteAddressViewedEvent : AnalyticsEvent(
    eventName = "favourite_address_viewed",
    screenName = "favourite_address"
)
