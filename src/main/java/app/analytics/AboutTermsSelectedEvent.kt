/*
 * Analytics event for selecting the terms on the about screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object AboutTermsSelectedEvent : AnalyticsEvent(
    eventName = "about_terms_selected",
    screenName = "about"
)
