package app.navigation

import app.analytics2.TrackAnalyticsEventUseCase

/**
 * Coordinates the launcher flow: the first screen after the splash, and the deprecation notice
 * of an app version that is no longer supported.
 */
class LauncherFlowCoordinatorImpl(
    val analyticsEventTracker: TrackAnalyticsEventUseCase,
    val deprecatedMobileWebAlertManager: DeprecatedMobileWebAlertManager,
)
