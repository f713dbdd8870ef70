/*
 * Implements UserApi2 with a single cached User held in memory, without any network calls. Only
 * profile updates, user lookup and account deletion touch the cache; device registration, logout
 * and email verification always return an ErrorResult. Success is reported as Result.Loading,
 * which matches what UserNetworkDataSource returns when a request succeeds.
 */
package app.user2

import app.error.AppError
import result.Outcome
import result.Result
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody

class InMemoryUserDataSource : UserApi2 {
    private var cachedUser: User? = null
    override suspend fun registerDevice(body: RegisterDeviceRequestBody): Result {
        return Result.ErrorResult(AppError("cannot register device on in memory data source"))
    }

    override suspend fun logout(): Result {
        return Result.ErrorResult(AppError("cannot perform deleteUserAccount operation on in memory data source"))
    }

    override suspend fun updateUserProfile(lang: String?, user: User): Result {
        cachedUser = user
        return Result.Loading
    }

    override suspend fun verifyEmail(body: VerifyEmailRequestBody): Result {
        return Result.ErrorResult(AppError("cannot verify email on in memory data source"))
    }

    override suspend fun getUser(): Outcome<User> {
        // An empty cache, before any update or after deleteAccount, yields an ErrorOutcome.
        return cachedUser?.let { Outcome.SuccessOutcome(it) }
            ?: Outcome.ErrorOutcome(AppError("User cache not found"))
    }

    override suspend fun deleteAccount(): Result {
        cachedUser = null
        return Result.Loading
    }
}
