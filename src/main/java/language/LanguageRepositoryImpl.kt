/*
 * Implements the language save as a read-then-write of the user profile.
 */
package language

import result.Outcome
import result.Result
import user.UserProfileRepository
import java.util.Locale

/** Saves the communication language as the user profile's locale (`PUT v2/me`). */
class LanguageRepositoryImpl(
    private val userProfileRepository: UserProfileRepository,
) : LanguageRepository {

    /**
     * Loads the profile, copies it with the new locale and also sends the locale's language code
     * (Locale.GERMANY gives "de"); a failed load returns its error without writing anything.
     */
    override suspend fun saveCommunicationLanguage(locale: Locale): Result =
        when (val profile = userProfileRepository.getUserProfile(false)) {
            is Outcome.SuccessOutcome -> userProfileRepository.updateUserProfile(profile.data.copy(locale = locale), locale.language)
            is Outcome.ErrorOutcome -> Result.ErrorResult(profile.error)
        }
}
