package app.about

import app.analytics.AnalyticsEvent

internal suspend inline fun AboutViewModel.privacyPolicyClick() {
    settings.track(event = AnalyticsEvent.PRIVACY_POLICY_CLICK)
    onPrivacyPolicySelected.emit(privacyUrlProvider.getUrl())
}
