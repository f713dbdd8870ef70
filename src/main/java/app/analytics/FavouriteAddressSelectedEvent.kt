/*
 * Singleton analytics event for selecting a favourite address entry from settings.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteAddressSelectedEvent : AnalyticsEvent(
    eventName = "favourite_address_selected",
    screenName = "settings"
)
