/*
 * Analytics event for a failed ride rating submission.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object RideRatingSubmitFailedEvent : AnalyticsEvent(
    "ride_rating_submit_failed",
    "ride_rating"
)
