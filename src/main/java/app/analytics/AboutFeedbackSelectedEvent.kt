/*
 * Analytics event for selecting feedback on the about screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object AboutFeedbackSelectedEvent : AnalyticsEvent(
    eventName = "about_feedback_selected",
    screenName = "about"
)
