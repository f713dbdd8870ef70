/*
 * Analytics event for choosing to submit a ride rating.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object RideRatingSubmitSelectedEvent : AnalyticsEvent(
    "ride_rating_submit_selected",
    "ride_rating"
)
