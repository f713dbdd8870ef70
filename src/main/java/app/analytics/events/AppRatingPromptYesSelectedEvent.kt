/*
 * Singleton analytics event app_rating_prompt_yes_selected, tagged pickup, without parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AppRatingPromptYesSelectedEvent : AnalyticsEvent(
    "app_rating_prompt_yes_selected",
    "pickup"
)
