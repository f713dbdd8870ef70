/*
 * Analytics event for a successful ride rating submission.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object RideRatingSubmitSucceededEvent : AnalyticsEvent(
    "ride_rating_submit_succeeded",
    "ride_rating"
)
