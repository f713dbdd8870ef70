/*
 * Contract for fetching the domain user, optionally forcing a refresh, as an Outcome.
 */
package app.profile

import result.Outcome
import app.user3.DomainUser

interface UserProfileUseCase {
    suspend fun fetchUserProfile(forceRefresh: Boolean): Outcome<DomainUser>
}
