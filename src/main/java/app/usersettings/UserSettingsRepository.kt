/*
 * Contract for saving user settings and reading them, with a flag that bypasses any cache.
 */
package app.usersettings

import app.tip4.DomainUserSettings
import result.Outcome
import result.Result

interface UserSettingsRepository {

    suspend fun saveUserSettings(
        userSettings: DomainUserSettings
    ): Result

    suspend fun getUserSettings(
        forceCacheRefresh: Boolean,
    ): Outcome<DomainUserSettings>

}
