/*
 * Implements UserApi2 over UserApi by running each request through the ApiHolder and mapping the
 * NetworkResult to a Result or an Outcome. For body-less requests, success maps to Result.Loading,
 * a NetworkError maps to an AppError built by BookingLogHelper, and any other variant maps to an
 * ErrorResult with a fixed message. getUser also validates the returned body, and deleteAccount
 * never reaches the network.
 */
package app.user2

import app.error.AppError
import result.Outcome
import result.Result
import app.support.BookingLogHelper
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody

class UserNetworkDataSource(private val api: ApiHolder<UserApi> ) : UserApi2 {
    override suspend fun registerDevice(body: RegisterDeviceRequestBody): Result {
        val response = api.apiCall { api.instance.registerDevice(body)}
        // The NetworkSuccess payload is ignored, since a Void response has no body to read.
        return when (response) {
            is NetworkResult.NetworkSuccess -> Result.Loading
            is NetworkResult.NetworkError -> Result.ErrorResult(BookingLogHelper.toAppError(response.exception))
            else -> Result.ErrorResult(AppError("network error - unable to add device"))
        }
    }

    override suspend fun logout(): Result {
        // logout is sent as the DELETE v1/me request that UserApi names deleteUserAccount.
        val response = api.apiCall { api.instance.deleteUserAccount()}
        return when (response) {
            is NetworkResult.NetworkSuccess -> Result.Loading
            is NetworkResult.NetworkError -> Result.ErrorResult(BookingLogHelper.toAppError(response.exception))
            else -> Result.ErrorResult(AppError("network error - unable to verify user email"))
        }
    }

    override suspend fun updateUserProfile(lang: String?, user: User): Result {
        // The lang value is passed through unchanged, and Retrofit leaves a null query parameter
        // out of the URL.
        val response = api.apiCall {
            api.instance.updateUser(lang, user)
        }
        return when (response) {
            is NetworkResult.NetworkSuccess -> Result.Loading
            is NetworkResult.NetworkError -> Result.ErrorResult(BookingLogHelper.toAppError(response.exception))
            else -> Result.ErrorResult(AppError("network error - unable to update user"))
        }
    }

    override suspend  fun verifyEmail(body: VerifyEmailRequestBody): Result {
        val response = api.apiCall {
            api.instance.verifyEmail(body)
        }
        return when (response) {
            is NetworkResult.NetworkSuccess -> Result.Loading
            is NetworkResult.NetworkError -> Result.ErrorResult(BookingLogHelper.toAppError(response.exception))
            else -> Result.ErrorResult(AppError("network error - unable to verify user email"))
        }
    }

    override suspend fun getUser(): Outcome<User> {
        val response = api.apiCall { api.instance.getUser() }
        return when (response) {
            is NetworkResult.NetworkSuccess -> {
                val user = response.body
                // A missing body becomes an ErrorOutcome even though the request itself succeeded.
                if (user != null) {
                    // A user without a userId is also rejected, so a SuccessOutcome from this
                    // method always carries a non-null userId.
                    if (user.userId != null) {
                        Outcome.SuccessOutcome(user)
                    } else {
                        Outcome.ErrorOutcome(AppError("Unable to map user to domain model - User id must be present"))
                    }
                } else {
                    Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(BookingLogHelper.toAppError(response.exception))
            else -> Outcome.ErrorOutcome(AppError("network error - unable to fetch user"))
        }
    }

    override suspend fun deleteAccount(): Result {
        // Always fails without sending a request; only logout issues the DELETE v1/me call.
        return Result.ErrorResult(AppError("Clearing not supported"))
    }
}
