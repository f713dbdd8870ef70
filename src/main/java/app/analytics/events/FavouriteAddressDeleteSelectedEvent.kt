/*
 * Singleton analytics event favourite_address_delete_selected, tagged pickup_destination, with no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteAddressDeleteSelectedEvent : AnalyticsEvent(
    "favourite_address_delete_selected",
    "pickup_destination"
)
