/*
 * Holds the activity provider, system settings and tracking notifier as public properties, without
 * logic.
 */
package app.navigation.flow

import app.system.settings.SystemSettings
import app.tracking.notifications.TrackingNotifier
import lifecycle.ActivityContextProvider

class TrackingCoordinator(
    val contextProvider: ActivityContextProvider,
    val systemSettings: SystemSettings,
    val trackingNotifier: TrackingNotifier,
)
