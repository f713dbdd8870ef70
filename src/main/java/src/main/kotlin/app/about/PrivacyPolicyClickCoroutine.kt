/*
 * Records the privacy-policy event, then passes privacyUrlProvider's text to onEmailSelected.
 */
package app.about

import app.analytics.AboutPrivacyPolicySelectedEvent

internal suspend inline fun AboutViewModel.privacyPolicyClick() {
    settings.track(AboutPrivacyPolicySelectedEvent)
    onEmailSelected(privacyUrlProvider.getText())
}
