package app.about

import app.analytics.AnalyticsEvent

private suspend fun AboutViewModel.onTermsAndConditionsClick() {
    settings.track(AnalyticsEvent.TERMS_AND_CONDITIONS_CLICKED)
    onLinkOpened(termsUrlProvider.getText())
}
