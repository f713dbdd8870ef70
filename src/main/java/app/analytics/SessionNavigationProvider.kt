package app.analytics

import analytics.event.AnalyticsEvent

/** The communication-language screen's analytics event that UserCommunicationLanguageViewModel tracks as SessionNavigationProvider.RETRY. */
object SessionNavigationProvider {
    val RETRY: AnalyticsEvent = object : AnalyticsEvent(
        eventName = "communication_language_retry",
        screenName = "communication_language_screen"
    ) {}
}
