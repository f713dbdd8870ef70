/*
 * Parameterless singleton analytics event favourite_address_edit_selected under the
 * pickup_destination tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteAddressEditSelectedEvent : AnalyticsEvent(
    "favourite_address_edit_selected",
    "pickup_destination"
)
