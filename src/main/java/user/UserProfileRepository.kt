/*
 * Defines user profile operations: updating with a token, reading with optional forced refresh,
 * and verifying an email token.
 */
package user

import app.user3.DomainUser
import result.Outcome
import result.Result

interface UserProfileRepository {
    suspend fun updateUserProfile(domainUser: DomainUser, token: String): Result

    suspend fun getUserProfile(forceRefresh: Boolean): Outcome<DomainUser>

    suspend fun verifyEmail(token: String): Result
}
