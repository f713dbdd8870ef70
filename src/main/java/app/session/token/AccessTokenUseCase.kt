/*
 * Stores the session preferences as a public property and nothing else.
 */
package app.session.token

import app.account.data.SessionPreferences

class AccessTokenUseCase(
    val sessionPreferences: SessionPreferences,
)
