/*
 * Turns stored login tokens into an AuthAction: Start only when both the refresh and id tokens are
 * non-null, otherwise Stop, and also Stop when reading the tokens fails.
 */
package app.auth

import app.auth4.TokenStore as LoginTokenRepository
import app.auth4.LoginTokenRepository as LoginTokenRepositoryImpl
import auth2.AuthAction
import javax.inject.Inject
import result.Outcome

class TokenAuthStateSource @Inject constructor(
	tokenRepository: LoginTokenRepositoryImpl
) : AuthStateSource {

	/**
	 * The injected concrete repository is held through the TokenStore interface, and only its
	 * getTokens is called.
	 */
	private val tokenRepository: LoginTokenRepository = tokenRepository

	override fun getAuthState(): AuthAction {
		return when (val result = tokenRepository.getTokens(null)) {
			is Outcome.SuccessOutcome -> {
				val tokens = result.data
				(if (tokens.refreshToken != null && tokens.idToken != null) {
					AuthAction.Start
				} else {
					null
				}) ?: AuthAction.Stop
			}
			is Outcome.ErrorOutcome -> AuthAction.Stop
		}
	}
}
