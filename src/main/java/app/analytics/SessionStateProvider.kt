package app.analytics

import analytics.event.AnalyticsEvent

/** The communication-language screen's analytics event that UserCommunicationLanguageViewModel tracks as SessionStateProvider.FAILURE. */
object SessionStateProvider {
    val FAILURE: AnalyticsEvent = object : AnalyticsEvent(
        eventName = "communication_language_save_failed",
        screenName = "communication_language_screen"
    ) {}
}
