/*
 * Invokable use case that takes a nullable notification and reports the outcome as a Result.
 */
package sendnotification

import app.notification.DomainNotification
import result.Result

interface SendNotificationUseCase {
    operator fun invoke(notification: DomainNotification?): Result
}
