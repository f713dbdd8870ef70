/*
 * Shows a notification through the ride notifier and returns its result; a null notification
 * yields an error result instead.
 */
package app.notification

import app.error.AppError
import messaging.notification.RideNotifier
import result.Result
import sendnotification.SendNotificationUseCase

class NotificationUseCase(
    private val notifier: RideNotifier,
) : SendNotificationUseCase {
    override operator fun invoke(notification: DomainNotification?): Result {
        return notification?.let { notifier.showNotification(it) }
            ?: Result.ErrorResult(AppError("No notification to show"))
    }
}
