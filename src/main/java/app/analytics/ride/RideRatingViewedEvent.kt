/*
 * Analytics event reported when the ride rating screen is viewed.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object RideRatingViewedEvent : AnalyticsEvent(
    "ride_rating_viewed",
    "ride_rating"
)
