/*
 * Shared contract for settings stores: update and clear report a Result, reads return the settings
 * inside an Outcome.
 */
package app.usersettings2

import com.belronex.core.data.model.usersettings.UserSettings
import result.Outcome
import result.Result

interface UserSettingsDataSource {
    suspend fun updateUserSettings(userSettings: UserSettings): Result
    suspend fun getUserSettings(): Outcome<UserSettings>
    fun clearUserSettings(): Result
}
