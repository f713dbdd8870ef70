/*
 * Analytics event for choosing to edit the work favourite on pickup-destination.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteWorkEditSelected : AnalyticsEvent(
    "favourite_work_edit_selected",
    "pickup_destination"
)
