package app.about

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.update

internal suspend inline fun AboutViewModel.loadAppVersion() {
    settings.track(event = AnalyticsEvent.SCREEN_VIEW)
    stateFlow.update {
        it.copy(appVersion = feedbackRepository.getAppVersion())
    }
}
