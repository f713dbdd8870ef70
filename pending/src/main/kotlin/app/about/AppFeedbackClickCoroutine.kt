package app.about

import app.analytics.AnalyticsEvent

internal suspend inline fun AboutViewModel.appFeedbackClick() {
    settings.track(event = AnalyticsEvent.FEEDBACK_CLICK)
    onFeedbackSelected.emit(analyticsTracker.getUrl())
}
