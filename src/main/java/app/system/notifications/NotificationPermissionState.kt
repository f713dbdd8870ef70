/*
 * Carries a SystemSettings property and no permission logic of its own.
 */
package app.system.notifications

import app.system.settings.SystemSettings

class NotificationPermissionState(
    val systemSettings: SystemSettings,
)
