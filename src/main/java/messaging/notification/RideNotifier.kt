/*
 * Declares showing, channel setup and cancelling of ride notifications; each returns
 * Result.Loading rather than reporting completion.
 */
package messaging.notification

import app.notification.DomainNotification
import result.Result

interface RideNotifier {
    fun showNotification(notification: DomainNotification): Result.Loading
    fun createNotificationChannel(): Result.Loading
    fun cancelNotifications(): Result.Loading
}
