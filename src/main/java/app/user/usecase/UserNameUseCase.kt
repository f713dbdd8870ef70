/*
 * Contract for suspending retrieval of the user's name wrapped in an Outcome.
 */
package app.user.usecase

import result.Outcome

interface UserNameUseCase {
    suspend fun fetchUserName(): Outcome<String>
}
