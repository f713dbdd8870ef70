/*
 * Declares a suspending contract that turns an optional refresh token into a Result.
 */
package app.auth.refresh

import result.Result

interface RefreshUseCase {
    suspend fun refresh(refreshToken: String?): Result
}
