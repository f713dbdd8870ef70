/*
 * When invoked, records the flow-start analytics event through the coordinator's tracker and does
 * nothing else.
 */
package app.navigation

import app.analytics.DeprecationNoticeFlowStartEvent

internal class FlowStartRoutine(
    private val coordinator: LauncherFlowCoordinatorImpl,
) {
    suspend operator fun invoke() {
        with(coordinator) {
            analyticsEventTracker.track(DeprecationNoticeFlowStartEvent)
        }
    }
}
