/*
 * Declares a suspending fetch of the push registration token, with failures carried in the
 * Outcome.
 */
package messaging.notification

import result.Outcome

interface PushTokenProvider {
    suspend fun fetchToken(): Outcome<String>
}
