/*
 * Contract for saving a user's details with a token and returning a Result.
 */
package app.user

import app.user3.DomainUser
import result.Result

interface UserDetailsSaver {

    suspend fun saveUser(user: DomainUser, token: String): Result
}
