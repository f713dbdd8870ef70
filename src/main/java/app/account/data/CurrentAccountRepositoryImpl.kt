/*
 * Current-account repository holding the app key-value store and session preferences, with no
 * behaviour.
 */
package app.account.data

import app.account.CurrentAccountRepository
import preferences.KeyValueStore

class CurrentAccountRepositoryImpl(
    val appPreferences: KeyValueStore,
    val sessionPreferences: SessionPreferences,
) : CurrentAccountRepository
