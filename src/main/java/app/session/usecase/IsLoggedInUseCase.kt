package app.session.usecase

import app.account.data.SessionPreferences
import app.auth4.LoginTokenRepository
import result.Outcome

class IsLoggedInUseCase(
    val sessionPreferences: SessionPreferences,
) {
    /** Signed in while the login tokens that sign-in stored are there. */
    fun isLoggedIn(): Boolean =
        LoginTokenRepository(sessionPreferences.userPreferences, sessionPreferences.userPreferences).getTokens() is Outcome.SuccessOutcome
}
