/*
 * Records the terms selection through settings, then opens the terms text with onLinkOpened.
 */
package app.about

import app.analytics.AboutTermsSelectedEvent

internal suspend fun AboutViewModel.onTermsAndConditionsClick() {
    settings.track(AboutTermsSelectedEvent)
    onLinkOpened(termsUrlProvider.getText())
}
