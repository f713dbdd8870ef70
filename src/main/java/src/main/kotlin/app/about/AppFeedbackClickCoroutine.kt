/*
 * Records the feedback-selected event, then passes analyticsTracker's feedback email to
 * onFeedbackSelected.
 */
package app.about

import app.analytics.AboutFeedbackSelectedEvent

internal suspend inline fun AboutViewModel.appFeedbackClick() {
    settings.track(AboutFeedbackSelectedEvent)
    onFeedbackSelected(analyticsTracker.createFeedbackEmail())
}
