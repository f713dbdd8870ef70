/*
 * Keeps user settings in memory only: update stores the object, get wraps it as a success or gives
 * a not-found error, and clear drops it so later reads fail again. Update and clear return
 * Result.Loading.
 */
package app.usersettings2

import app.error.AppError
import com.belronex.core.data.model.usersettings.UserSettings
import result.Outcome
import result.Result

class UserSettingsLocalDataSource : UserSettingsDataSource {
    /**
     * Null until the first update and again after clear; holds the reference passed in, not a
     * copy.
     */
    private var userSettings: UserSettings? = null

    override suspend fun updateUserSettings(userSettings: UserSettings): Result {
        this.userSettings = userSettings
        return Result.Loading
    }

    override suspend fun getUserSettings(): Outcome<UserSettings> = userSettings?.let {
        Outcome.SuccessOutcome(it)
    } ?: Outcome.ErrorOutcome(AppError("User settings not found"))

    override fun clearUserSettings(): Result {
        userSettings = null
        return Result.Loading
    }
}
