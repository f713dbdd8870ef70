package app.config

import app.system.notifications.NotificationPermissionState

/**
 * Holds the notification permission state as a public value, without logic.
 */
class NotificationPermissionCheck(
    val notificationPermissionState: NotificationPermissionState,
)
