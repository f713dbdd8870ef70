/*
 * Singleton analytics event app_rating_prompt_no_selected, tagged pickup, without any parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AppRatingPromptNoSelectedEvent : AnalyticsEvent(
    "app_rating_prompt_no_selected",
    "pickup"
)
