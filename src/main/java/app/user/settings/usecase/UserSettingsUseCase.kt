/*
 * Wraps the user settings repository it is given; it has no methods.
 */
package app.user.settings.usecase

import app.usersettings.UserSettingsRepository

class UserSettingsUseCase(
    val userSettingsRepository: UserSettingsRepository,
)
