/*
 * Singleton analytics event favourite_address_delete_confirm_selected, tagged pickup_destination,
 * without parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteAddressDeleteConfirmSelectedEvent : AnalyticsEvent(
    "favourite_address_delete_confirm_selected",
    "pickup_destination"
)
