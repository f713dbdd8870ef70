package app.usersettings

import app.tip4.UserSettings2
import result.Outcome
import result.Result

interface UserSettingsRepository {

    suspend fun saveUserSettings(
        userSettings: UserSettings2
    ): Result

    suspend fun getUserSettings(
        forceCacheRefresh: Boolean,
    ): Outcome<UserSettings2>

}
