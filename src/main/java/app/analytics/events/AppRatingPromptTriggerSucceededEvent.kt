/*
 * Singleton analytics event app_rating_prompt_trigger_succeeded, tagged pickup, carrying no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AppRatingPromptTriggerSucceededEvent : AnalyticsEvent(
    "app_rating_prompt_trigger_succeeded",
    "pickup"
)
