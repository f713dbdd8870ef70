/*
 * Analytics event for choosing to edit the home favourite on pickup-destination.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteHomeEditSelected : AnalyticsEvent(
    "favourite_home_edit_selected",
    "pickup_destination"
)
