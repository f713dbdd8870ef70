/*
 * Carries a KeyValueStore, named preferencesRepository, given at construction.
 */
package app.payment.lastused

import preferences.KeyValueStore

class LastUsedPaymentMethod(
    val preferencesRepository: KeyValueStore,
)
