/*
 * Holds two key-value stores: the app preferences and the user preferences.
 */
package app.account.data

import preferences.KeyValueStore

class SessionPreferences(
    val appPreferences: KeyValueStore,
    val userPreferences: KeyValueStore,
)
