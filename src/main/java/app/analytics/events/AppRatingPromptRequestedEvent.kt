/*
 * Parameterless singleton analytics event app_rating_prompt_requested under the pickup tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AppRatingPromptRequestedEvent : AnalyticsEvent(
    "app_rating_prompt_requested",
    "pickup"
)
