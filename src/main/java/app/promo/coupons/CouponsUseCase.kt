/*
 * Holds the feature flags and configuration repository it is given; no behaviour.
 */
package app.promo.coupons

import app.configuration.features.FeatureFlags
import domain.configuration.ConfigurationRepository

class CouponsUseCase(
    val featureFlags: FeatureFlags,
    val configurationRepository: ConfigurationRepository,
)
