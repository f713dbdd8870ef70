/*
 * Declares the user account operations: profile fetch, device registration, email verification,
 * logout, profile update and account deletion. Only getUser returns data; the rest return a bare
 * Result.
 */
package app.user2

import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import result.Outcome
import result.Result

interface UserApi2 {

    suspend fun getUser(): Outcome<User>

    suspend fun registerDevice(body: RegisterDeviceRequestBody): Result

    suspend fun verifyEmail(body: VerifyEmailRequestBody): Result

    suspend fun logout(): Result

    suspend fun updateUserProfile(lang: String?, user: User): Result

    suspend fun deleteAccount(): Result
}
