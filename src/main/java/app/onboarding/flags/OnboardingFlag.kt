/*
 * Pairs a key-value store with one key, without any methods.
 */
package app.onboarding.flags

import preferences.KeyValueStore

class OnboardingFlag(
    val preferencesRepository: KeyValueStore,
    val key: String,
)
