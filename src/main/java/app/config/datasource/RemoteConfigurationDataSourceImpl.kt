/*
 * Serves app configuration values from remote settings that are fetched once and then kept in
 * memory. Every accessor goes through fetchRemoteSettings, which, under a Mutex, returns the
 * cached AppRemoteSettings or asks RemoteSettingsDataSource and stores the result only on success.
 * On a failed fetch, plain-valued accessors return a fixed fallback such as false, an empty
 * string, 3.0f, 60 or a new DefaultLocation, while the Outcome-returning ones return an
 * ErrorOutcome. Because failures are never cached, each later call retries the fetch, and refresh
 * clears the cache so later calls see fresh values.
 */
package app.config.datasource

import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration
import com.belronex.core.data.model.configuration.toUrlConfiguration
import app.error.AppError
import app.remote.settings.RemoteSettingsDataSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

/**
 * Each accessor is a thin mapping over one field of the shared cached settings; none of them holds
 * its own state.
 */
class RemoteConfigurationDataSourceImpl(private val remoteConfig: RemoteSettingsDataSource) :
    RemoteConfigurationDataSource {

    /**
     * Guards cachedSettings and serializes fetches, so a caller arriving mid-fetch waits and then
     * reads the stored value.
     */
    private val mutex = Mutex()
    /**
     * Null until the first successful fetch, after refresh clears it, and for as long as fetches
     * keep failing.
     */
    private var cachedSettings: AppRemoteSettings? = null

    /**
     * An empty string is the only signal callers get that the fetch failed.
     */
    override suspend fun currencyCode(): String {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.currencyCode
            is ErrorOutcome -> ""
        }
    }

    override suspend fun canSkipFlightInfo(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.airportPickupSettings.canSkip
            is ErrorOutcome -> false
        }
    }

    /**
     * The two error messages let a caller tell a missing fleet engine section apart from a failed
     * fetch.
     */
    override suspend fun getGoogleFleetEngineConfig(): Outcome<GoogleFleetEngineConfig> {
        val outcome = fetchRemoteSettings()
        return when (outcome) {
            is SuccessOutcome -> {
                val data = outcome.data.googleFleetEngine
                if (data != null) {
                    SuccessOutcome(data)
                } else {
                    ErrorOutcome(AppError("Fleet engine config is empty"))
                }
            }
            is ErrorOutcome -> ErrorOutcome(AppError("Can't fetch config"))
        }
    }

    override suspend fun isAddressViasFeatureEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.isAddressViasFeatureEnabled
            is ErrorOutcome -> false
        }
    }

    /**
     * The 3.0f fallback applies both when reverseGeocodeSettings or its value is null and when the
     * fetch fails, so the result is never null.
     */
    override suspend fun getMinimumMetresForRefresh(): Float {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.reverseGeocodeSettings?.minimumMetresForRefresh
                ?: 3.0f
            is ErrorOutcome -> 3.0f
        }
    }

    override suspend fun defaultLocation(): DefaultLocation {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.defaultLocation
            is ErrorOutcome -> DefaultLocation()
        }
    }

    override suspend fun isDeliveryEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.deliverySettings.isEnabled
            is ErrorOutcome -> false
        }
    }

    override suspend fun isCashEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.paymentMethodSettings.isCashEnabled
            is ErrorOutcome -> false
        }
    }

    /**
     * A null URL and a failed fetch give the same "URL is empty" error, so callers cannot tell the
     * two cases apart.
     */
    override suspend fun getDriverJobApplicationUrl(): Outcome<String> {
        val outcome = fetchRemoteSettings()
        return when (outcome) {
            is SuccessOutcome -> {
                val data = outcome.data.driverJobApplicationUrl
                if (data != null) {
                    SuccessOutcome(data)
                } else {
                    ErrorOutcome(AppError("URL is empty"))
                }
            }
            is ErrorOutcome -> ErrorOutcome(AppError("URL is empty"))
        }
    }

    /**
     * Falls back to 60 seconds when the settings cannot be fetched.
     */
    override suspend fun getTormeTecUpdateIntervalSec(): Int {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.tormeTecUpdateIntervalSec
            is ErrorOutcome -> 60
        }
    }

    override suspend fun countryCode(): String {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.countryCode
            is ErrorOutcome -> ""
        }
    }

    override suspend fun isPreBookingEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.isPreBookingEnabled
            is ErrorOutcome -> false
        }
    }

    override suspend fun isPromoCodeEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.isPromoCodeEnabled
            is ErrorOutcome -> false
        }
    }

    override suspend fun isCreditCardEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.paymentMethodSettings.isCreditCardEnabled
            is ErrorOutcome -> false
        }
    }

    /**
     * The stored settings are converted with toUrlConfiguration only when partnerDeliverySettings
     * is present.
     */
    override suspend fun getPartnerDeliveryConfiguration(): Outcome<UrlConfiguration> {
        val outcome = fetchRemoteSettings()
        return when (outcome) {
            is SuccessOutcome -> {
                val data = outcome.data.partnerDeliverySettings
                if (data != null) {
                    SuccessOutcome(data.toUrlConfiguration())
                } else {
                    ErrorOutcome(AppError("URL is empty"))
                }
            }
            is ErrorOutcome -> ErrorOutcome(AppError("URL is empty"))
        }
    }

    override suspend fun isPostTripTipsEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.isPostTripTipsFeatureEnabled
            is ErrorOutcome -> false
        }
    }

    override suspend fun isGooglePayEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.paymentMethodSettings.isGooglePayEnabled
            is ErrorOutcome -> false
        }
    }

    override suspend fun isPairAndPayEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.isPairAndPayFeatureEnabled
            is ErrorOutcome -> false
        }
    }

    /**
     * Derived only from isCreditCardEnabled, not from isCashEnabled: credit card false gives true
     * even if cash is also off. On a failed fetch this and isCreditCardEnabled both return false.
     */
    override suspend fun isCashOnly(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> !outcome.data.paymentMethodSettings.isCreditCardEnabled
            is ErrorOutcome -> false
        }
    }

    override suspend fun isBusinessAccountEnabled(): Boolean {
        return when (val outcome = fetchRemoteSettings()) {
            is SuccessOutcome -> outcome.data.paymentMethodSettings.isBusinessAccountEnabled
            is ErrorOutcome -> false
        }
    }

    /**
     * Clearing and refetching take the lock separately, so another caller may refetch in between;
     * this call then just gets that caller's cached value.
     */
    override suspend fun refresh() {
        mutex.withLock { cachedSettings = null }
        // The result is dropped; if this fetch fails the cache stays empty and the next accessor
        // retries.
        fetchRemoteSettings()
    }

    // Settings are fetched once and cached; the mutex keeps concurrent callers from fetching twice.
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchRemoteSettings(): Outcome<AppRemoteSettings> {
        return mutex.withLock {
            cachedSettings?.let {
                // withLock is inline, so this return exits fetchRemoteSettings directly and still
                // releases the lock.
                return SuccessOutcome(it)
            }
            try {
                // A reported error and a thrown exception both become the same generic
                // ErrorOutcome, and the underlying cause is discarded.
                when (val result = remoteConfig.fetchSettings()) {
                    is SuccessOutcome -> {
                        // Stored only on success, so a failure leaves the cache empty and the next
                        // call tries again.
                        cachedSettings = result.data
                        SuccessOutcome(result.data)
                    }
                    is ErrorOutcome -> ErrorOutcome(AppError("Failed to fetch ui settings"))
                }
            } catch (e: Exception) {
                ErrorOutcome(AppError("Failed to fetch ui settings"))
            }
        }
    }
}
