/*
 * Logs out by removing the stored current user id and the account id set, then clearing the saved
 * login tokens.
 */
package app.auth4

import app.booking.access.BookingInProgressSource
import preferences.KeyValueStore
import result.Result

class SessionLogout(
    private val storage: KeyValueStore,
    private val loginTokenRepository: LoginTokenRepository
) : BookingInProgressSource {
    override fun fetch(): Result.Loading {
        storage.remove("LOGGED_IN_USER_ID", null)
        storage.remove("LOGGED_IN_ACCOUNT_IDS", null)
        loginTokenRepository.clearTokens()

        return Result.Loading
    }
}
