package app.analytics

import analytics.event.AnalyticsEvent

/** The communication-language screen's analytics event that UserCommunicationLanguageViewModel tracks as SessionCommandProvider.START_LOADING. */
object SessionCommandProvider {
    val START_LOADING: AnalyticsEvent = object : AnalyticsEvent(
        eventName = "communication_language_save_selected",
        screenName = "communication_language_screen"
    ) {}
}
