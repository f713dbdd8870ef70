/*
 * Holds the app key-value store and the session preferences together.
 */
package app.account.data

import preferences.KeyValueStore

class AccountPreferences(
    val appPreferences: KeyValueStore,
    val sessionPreferences: SessionPreferences,
)
