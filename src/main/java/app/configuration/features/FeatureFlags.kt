/*
 * Holds the configuration repository as a public value, with no behaviour.
 */
package app.configuration.features

import domain.configuration.ConfigurationRepository

class FeatureFlags(
    val configurationRepository: ConfigurationRepository,
)
