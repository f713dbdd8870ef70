package app.analytics

import analytics.event.AnalyticsEvent

/** The communication-language screen's analytics event that UserCommunicationLanguageViewModel tracks as SessionEventProvider.STOP_LOADING. */
object SessionEventProvider {
    val STOP_LOADING: AnalyticsEvent = object : AnalyticsEvent(
        eventName = "communication_language_save_succeeded",
        screenName = "communication_language_screen"
    ) {}
}
