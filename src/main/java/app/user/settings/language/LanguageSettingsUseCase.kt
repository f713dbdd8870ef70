/*
 * Holds the settings use case and the language provider it is constructed with.
 */
package app.user.settings.language

import app.language.LanguageProvider
import app.user.settings.usecase.UserSettingsUseCase

class LanguageSettingsUseCase(
    val userSettingsUseCase: UserSettingsUseCase,
    val languageProvider: LanguageProvider,
)
