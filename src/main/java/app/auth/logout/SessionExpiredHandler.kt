/*
 * Holds the auth repository, session preferences and current-account use case as public properties
 * for handling expired sessions.
 */
package app.auth.logout

import app.account.AuthRepository
import app.account.data.SessionPreferences
import app.account.usecase.CurrentAccountUseCase

class SessionExpiredHandler(
    val authRepository: AuthRepository,
    val sessionPreferences: SessionPreferences,
    val currentAccountUseCase: CurrentAccountUseCase,
)
