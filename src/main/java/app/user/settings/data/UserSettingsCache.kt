/*
 * Keeps the last user settings in memory for the settings data source.
 */
package app.user.settings.data

import app.error.AppError
import app.usersettings2.UserSettingsDataSource
import com.belronex.core.data.model.usersettings.UserSettings
import result.Outcome
import result.Result

class UserSettingsCache : UserSettingsDataSource {
    /**
     * Volatile, so a write from one thread is seen by readers on another.
     */
    @Volatile
    private var userSettings: UserSettings? = null

    override suspend fun updateUserSettings(userSettings: UserSettings): Result {
        this.userSettings = userSettings
        return Result.Loading
    }

    override suspend fun getUserSettings(): Outcome<UserSettings> {
        // Before any update, or after clearUserSettings, a read gives an ErrorOutcome.
        val cached = userSettings ?: return Outcome.ErrorOutcome(AppError("No cached user settings."))
        return Outcome.SuccessOutcome(cached)
    }

    override fun clearUserSettings(): Result {
        userSettings = null
        return Result.Loading
    }
}
