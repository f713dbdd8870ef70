/*
 * Contract for loading a user account, taking a force-fetch flag.
 */
package app.useraccount

import account.UserAccount
import result.Outcome

interface UserAccountUseCase {
    suspend fun fetchUserAccount(shouldForceFetch: Boolean): Outcome<UserAccount>
}
