/*
 * Declares suspend getters for settings held on the server: currency and country codes, default
 * location, feature switches, refresh limits and partner configuration. It also declares a refresh
 * call. Each member suspends, so callers must run it inside a coroutine.
 */
package app.config.datasource

import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration
import result.Outcome

/** The app settings that the server's remote configuration holds. */
interface RemoteConfigurationDataSource {
    suspend fun currencyCode(): String

    suspend fun canSkipFlightInfo(): Boolean

    /**
     * Settings that can fail come back as an Outcome, so callers must check for the error case.
     * The plain-typed getters return a value directly.
     */
    suspend fun getGoogleFleetEngineConfig(): Outcome<GoogleFleetEngineConfig>

    suspend fun isAddressViasFeatureEnabled(): Boolean

    /**
     * A distance in metres, as a Float.
     */
    suspend fun getMinimumMetresForRefresh(): Float

    suspend fun defaultLocation(): DefaultLocation

    suspend fun isDeliveryEnabled(): Boolean

    suspend fun isCashEnabled(): Boolean

    suspend fun getDriverJobApplicationUrl(): Outcome<String>

    /**
     * An interval in seconds, as an Int.
     */
    suspend fun getTormeTecUpdateIntervalSec(): Int

    suspend fun countryCode(): String

    suspend fun isPreBookingEnabled(): Boolean

    suspend fun isPromoCodeEnabled(): Boolean

    suspend fun isCreditCardEnabled(): Boolean

    suspend fun getPartnerDeliveryConfiguration(): Outcome<UrlConfiguration>

    suspend fun isPostTripTipsEnabled(): Boolean

    suspend fun isGooglePayEnabled(): Boolean

    suspend fun isPairAndPayEnabled(): Boolean

    suspend fun isCashOnly(): Boolean

    suspend fun isBusinessAccountEnabled(): Boolean

    /**
     * Suspends until its work ends and returns nothing, so callers get no success or failure from
     * it.
     */
    suspend fun refresh()
}
