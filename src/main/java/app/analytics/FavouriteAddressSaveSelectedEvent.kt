/*
 * Singleton analytics event for tapping save on a favourite address, screen favourite_edit.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteAddressSaveSelectedEvent : AnalyticsEvent(
    eventName = "favourite_address_save_selected",
    screenName = "favourite_edit"
)
