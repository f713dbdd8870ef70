/*
 * Records the About-viewed event, then atomically copies the repository's version name into
 * stateFlow's appVersion field.
 */
package app.about

import app.analytics.AboutViewedEvent
import kotlinx.coroutines.flow.update

internal suspend inline fun AboutViewModel.loadAppVersion() {
    settings.track(AboutViewedEvent)
    stateFlow.update {
        it.copy(appVersion = feedbackRepository.versionName())
    }
}
