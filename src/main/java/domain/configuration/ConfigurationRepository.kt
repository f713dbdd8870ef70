/*
 * Declares the suspend API through which callers read app configuration: remote flags and
 * settings, the currency code, the default location, Google Fleet Engine settings and the partner
 * delivery URL, plus cache clearing and a remote refresh. Some members return Outcome, which
 * carries either data or an error, while others return plain values or null. Every member is
 * suspend, so calls must run inside a coroutine or another suspend function.
 */
package domain.configuration

import app.address.DomainCoordinates
import app.config.url.DomainUrlConfiguration
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import raltara.DomainGoogleFleetEngineConfig
import result.Outcome

interface ConfigurationRepository {

    suspend fun getCurrencyCodeRemote(): String

    suspend fun isRemoteEnabled(): Boolean

    suspend fun getRemoteConfigFlag(): Boolean

    /**
     * Wraps the result in Outcome, so callers must handle both the success and error cases.
     */
    suspend fun getGoogleFleetEngineConfigRemote(): Outcome<DomainGoogleFleetEngineConfig>

    suspend fun isGoogleFleetEngineEnabled(): Boolean

    suspend fun getPartnerDeliveryUrlRemote(): Outcome<DomainUrlConfiguration>

    suspend fun getRemoteSetting(): Boolean

    suspend fun isFeatureEnabled(): Boolean

    suspend fun isPairingRequired(): Boolean

    suspend fun getRatingThreshold(): Float

    suspend fun getDefaultLocationFallback(): List<DefaultLocation>

    /**
     * Nullable, so callers must handle a missing location.
     */
    suspend fun getDefaultLocationRemote(): DomainCoordinates?

    suspend fun getCurrencyCodeFallback(): List<CurrencyCode>

    suspend fun getCurrencyCodeLocal(): String

    suspend fun getCurrencyCodeOrDefault(): Outcome<String>

    suspend fun getGoogleFleetEngineConfigFallback(): GoogleFleetEngineConfig

    /**
     * Clears cached local configuration; remote values are unaffected.
     */
    suspend fun clearCache()

    suspend fun getCurrencyCode(): String
    suspend fun getDefaultLocationOrNull(): DomainCoordinates?

    suspend fun refreshRemoteConfiguration()

    suspend fun isConfigurationExpired(): Boolean

    suspend fun getCachedSetting(): CachedSetting

    suspend fun isBusinessAccountEnabled(): Boolean

    suspend fun isPromoCodeEnabled(): Boolean

    suspend fun isPreBookingEnabled(): Boolean
}
