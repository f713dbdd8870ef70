/*
 * Holds the session preferences as its only property and defines no behaviour.
 */
package app.session.refresh

import app.account.data.SessionPreferences

class RefreshTokenUseCase(
    val sessionPreferences: SessionPreferences,
)
