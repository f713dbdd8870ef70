/*
 * Carries a KeyValueStore, named preferencesRepository, given at construction.
 */
package app.payment.prefs

import preferences.KeyValueStore

class PaymentPreferences(
    val preferencesRepository: KeyValueStore,
)
