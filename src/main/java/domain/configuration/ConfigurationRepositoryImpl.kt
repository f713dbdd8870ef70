/*
 * Implements the configuration repository by reading mostly from a remote data source, with a
 * local source used for the currency default, saving and caching. Remote data-layer models are
 * mapped to domain types, and Outcome errors are passed on, replaced by defaults or created for
 * invalid data. Several methods only delegate to one another, so getCurrencyCode and
 * getCurrencyCodeFallback share getCurrencyCodeRemote's local-save side effect.
 */
package domain.configuration

import app.address.DomainCoordinates
import app.config.datasource.RemoteConfigurationDataSource
import app.configuration.source.LocalConfigurationDataSource
import app.config.url.DomainUrlConfiguration
import app.error.AppError
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import raltara.DomainGoogleFleetEngineConfig
import result.Outcome

class ConfigurationRepositoryImpl(
    private val localDataSource: LocalConfigurationDataSource,
    private val remoteDataSource: RemoteConfigurationDataSource
) : ConfigurationRepository {

    override suspend fun getCurrencyCodeRemote(): String {
        // Uses the remote code unless it is empty, then falls back to the local default, and saves
        // the chosen value on every call. Example: remote "" with local default "EUR" returns
        // "EUR" and saves "EUR".
        return remoteDataSource.currencyCode().ifEmpty {
            localDataSource.getDefaultCurrencyCode()
        }.also { localDataSource.saveCurrencyCode(it) }
    }

    override suspend fun isRemoteEnabled(): Boolean {
        return remoteDataSource.isCashOnly()
    }

    override suspend fun getRemoteConfigFlag(): Boolean {
        return remoteDataSource.canSkipFlightInfo()
    }

    override suspend fun getGoogleFleetEngineConfigRemote(): Outcome<DomainGoogleFleetEngineConfig> {
        // Keeps only projectId from the data-layer config and rewraps any error unchanged.
        return when (val response = remoteDataSource.getGoogleFleetEngineConfig()) {
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(response.error)
            is Outcome.SuccessOutcome -> {
                Outcome.SuccessOutcome(
                    DomainGoogleFleetEngineConfig(
                        projectId = response.data.projectId
                    )
                )
            }
        }
    }

    override suspend fun isGoogleFleetEngineEnabled(): Boolean {
        // Counts as enabled only when projectId is non-null. Each call asks the data source again,
        // and a remote error yields a default-constructed config.
        return getGoogleFleetEngineConfigFallback().projectId != null
    }

    override suspend fun getPartnerDeliveryUrlRemote(): Outcome<DomainUrlConfiguration> {
        // Succeeds only when the feature is enabled and the URL is non-null and non-empty. A null
        // or empty URL gives "URL is empty", and a disabled feature gives "Feature not enabled".
        // iconUrl is passed through unchecked.
        return when (val response = remoteDataSource.getPartnerDeliveryConfiguration()) {
            is Outcome.ErrorOutcome -> response
            is Outcome.SuccessOutcome -> {
                if (response.data.isEnabled) {
                    response.data.url?.let {
                        if (it.isNotEmpty()) {
                            Outcome.SuccessOutcome(
                                DomainUrlConfiguration(
                                    url = it,
                                    iconUrl = response.data.iconUrl
                                )
                            )
                        } else {
                            Outcome.ErrorOutcome(AppError("URL is empty"))
                        }
                    } ?: kotlin.run {
                        Outcome.ErrorOutcome(AppError("URL is empty"))
                    }
                } else {
                    Outcome.ErrorOutcome(AppError("Feature not enabled"))
                }
            }
        }
    }

    override suspend fun getRemoteSetting() = remoteDataSource.isCreditCardEnabled()

    override suspend fun isFeatureEnabled() = remoteDataSource.isDeliveryEnabled()

    override suspend fun isPairingRequired() = remoteDataSource.isPairAndPayEnabled()

    override suspend fun getRatingThreshold() = remoteDataSource.getMinimumMetresForRefresh()

    override suspend fun getDefaultLocationFallback(): List<DefaultLocation> {
        // Wraps the single remote default location without any coordinate checks.
        return listOf(remoteDataSource.defaultLocation())
    }

    override suspend fun getDefaultLocationRemote(): DomainCoordinates? {
        return remoteDataSource.defaultLocation().let {
            // Both coordinates must be present. For example, latitude 51.5 with a null longitude
            // returns null.
            if (it.latitude != null && it.longitude != null) {
                DomainCoordinates(
                    latitude = it.latitude,
                    longitude = it.longitude,
                )
            } else {
                null
            }
        }
    }

    override suspend fun getCurrencyCodeFallback(): List<CurrencyCode> {
        // Goes through getCurrencyCodeRemote, so it also saves the chosen code locally.
        return listOf(CurrencyCode(getCurrencyCodeRemote()))
    }

    override suspend fun getCurrencyCodeLocal(): String {
        return localDataSource.getDefaultCurrencyCode()
    }

    override suspend fun getCurrencyCodeOrDefault(): Outcome<String> {
        // Returns the data source's driver job application URL outcome.
        return remoteDataSource.getDriverJobApplicationUrl()
    }

    override suspend fun getGoogleFleetEngineConfigFallback(): GoogleFleetEngineConfig {
        // Drops the error and substitutes a default-constructed config.
        return when (val response = remoteDataSource.getGoogleFleetEngineConfig()) {
            is Outcome.ErrorOutcome -> GoogleFleetEngineConfig()
            is Outcome.SuccessOutcome -> response.data
        }
    }

    override suspend fun clearCache() {
        localDataSource.clearCache()
    }

    override suspend fun getCurrencyCode(): String {
        // Inherits the local-save side effect of getCurrencyCodeRemote.
        return getCurrencyCodeRemote()
    }

    override suspend fun getDefaultLocationOrNull(): DomainCoordinates? {
        return getDefaultLocationRemote()
    }

    override suspend fun refreshRemoteConfiguration() {
        remoteDataSource.refresh()
    }

    override suspend fun isConfigurationExpired(): Boolean {
        // Returns the remote address-vias feature flag.
        return remoteDataSource.isAddressViasFeatureEnabled()
    }

    override suspend fun getCachedSetting(): CachedSetting {
        // True once a cached currency code exists, false while the cache returns null.
        return localDataSource.getCachedCurrencyCode() != null
    }

    override suspend fun isBusinessAccountEnabled(): Boolean = remoteDataSource.isBusinessAccountEnabled()

    override suspend fun isPromoCodeEnabled(): Boolean = remoteDataSource.isPromoCodeEnabled()

    override suspend fun isPreBookingEnabled(): Boolean = remoteDataSource.isPreBookingEnabled()
}
