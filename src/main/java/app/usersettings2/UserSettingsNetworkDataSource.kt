/*
 * Reads and writes user settings over the network through an ApiHolder, turning each NetworkResult
 * into the app's Result or Outcome types. Each method runs its request inside apiProvider.call. It
 * then maps a NetworkSuccess to a success value and converts a NetworkError with toAppError. Any
 * other result becomes a fixed error message. Clearing remote settings is not supported, so clear
 * returns an error.
 */
package app.usersettings2

import app.error.AppError
import app.support.BookingLogHelper.toAppError
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.usersettings.UserSettings
import result.Outcome
import result.Result

class UserSettingsNetworkDataSource constructor(private val apiProvider: ApiHolder<UserSettingsApi>) : UserSettingsDataSource {
    override suspend fun updateUserSettings(userSettings: UserSettings): Result {
        val response = apiProvider.call {
            apiProvider.api.updateUserSettings(userSettings)
        }
        // A NetworkSuccess here returns Result.Loading, the same value the local store returns for
        // an update.
        return when (response) {
            is NetworkResult.NetworkSuccess -> Result.Loading
            is NetworkResult.NetworkError -> Result.ErrorResult(response.error.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to update user settings"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getUserSettings(): Outcome<UserSettings> {
        val response = apiProvider.call {
            apiProvider.api.getUserSettings()
        }
        return when (response) {
            is NetworkResult.NetworkSuccess -> response.data?.let { Outcome.SuccessOutcome(it) } ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(response.error.toAppError())
            else -> Outcome.ErrorOutcome(AppError("network error - unable to get user settings"))
        }
    }

    override fun clearUserSettings(): Result = Result.ErrorResult(AppError("Clearing not supported"))
}
