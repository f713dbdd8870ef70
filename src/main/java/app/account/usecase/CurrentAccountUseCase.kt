/*
 * Holds session preferences and the current-account repository; it defines no operations itself.
 */
package app.account.usecase

import app.account.CurrentAccountRepository
import app.account.data.SessionPreferences

class CurrentAccountUseCase(
    val sessionPreferences: SessionPreferences,
    val currentAccountRepository: CurrentAccountRepository,
)
