/*
 * Derives the user's communication locale from the profile use case. The locale is returned only
 * when its language passes the injected validator. A missing locale and a rejected language give
 * different error messages.
 */
package app.jalbevik

import app.error.AppError
import app.profile.UserProfileUseCase
import fees.validation.InputValidator
import result.Outcome
import java.util.Locale

class FetchUserCommunicationLanguageUseCaseImpl(
    @JvmField val userRepository: UserProfileUseCase,
    @JvmField val localeValidator: InputValidator
) : FetchUserCommunicationLanguageUseCase {

    override suspend fun fetchUserCommunicationLanguage(): Outcome<Locale> {
        // A failed profile fetch is passed through unchanged as this method's result.
        return when (val fetchUserProfile = userRepository.fetchUserProfile(false)) {
            is Outcome.SuccessOutcome -> {
                val locale = fetchUserProfile.data.locale
                if (locale != null) {
                    // Only the language part is validated, but the returned Locale keeps any
                    // country or variant, for example fr-CA passes or fails on "fr" alone.
                    if (localeValidator.isValid(locale.language ?: "")) {
                        Outcome.SuccessOutcome(locale)
                    } else {
                        Outcome.ErrorOutcome(AppError("Unable to map $locale to a locale"))
                    }
                } else {
                    Outcome.ErrorOutcome(AppError("no locale specified for user"))
                }
            }
            is Outcome.ErrorOutcome -> fetchUserProfile
        }
    }
}
