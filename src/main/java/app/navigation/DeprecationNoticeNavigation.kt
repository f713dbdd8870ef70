/*
 * Runs the deprecation-notice action through the coordinator's members. It records an analytics
 * event, finishes the host activity, and then shows the alert with the given message.
 */
package app.navigation

import activity.ActivityContext
import app.analytics.DeprecationNoticeActionEvent

internal class DeprecationNoticeNavigation(
    private val coordinator: LauncherFlowCoordinatorImpl,
    private val host: ActivityContext,
    private val message: String,
) {
    suspend operator fun invoke() {
        with(coordinator) {
            analyticsEventTracker.track(DeprecationNoticeActionEvent)
            host.finish()
            deprecatedMobileWebAlertManager.show(message)
        }
    }
}
