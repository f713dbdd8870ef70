/*
 * Requests email verification only when the fetched profile reports the email as unverified,
 * passing the device's default language.
 */
package app.verification

import result.Outcome
import result.Result
import user.UserProfileRepository
import java.util.Locale

class SendEmailVerificationUseCaseImpl(@JvmField val repository: UserProfileRepository) : SendEmailVerificationUseCase {

    override suspend fun send(): Result {
        // The default locale's language code is used, e.g. "fr" for fr-FR.
        val language = Locale.getDefault().language
        // A failed profile fetch becomes ErrorResult(null), so the underlying error is not passed
        // on.
        return when (val userProfile = this.repository.getUserProfile(false)) {
            // Nothing is sent when the verification state is unknown or already verified
            is Outcome.SuccessOutcome -> userProfile.data.emailVerified?.let { emailVerified ->
                if (emailVerified) Result.Loading else this.repository.verifyEmail(language)
            } ?: Result.Loading
            is Outcome.ErrorOutcome -> Result.ErrorResult(null)
        }
    }
}
