package domain.configuration

import app.address.DomainCoordinates
import app.config.datasource.LocalConfigDataSource
import app.config.datasource.RemoteConfigDataSource
import app.config.url.DomainUrlConfiguration
import app.error.AppError
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import raltara.GoogleFleetEngineConfig2
import result.Outcome

class ConfigurationRepositoryImpl(
    private val remoteDataSource: RemoteConfigDataSource,
    private val localDataSource: LocalConfigDataSource
) : ConfigurationRepository {

    override suspend fun getCurrencyCodeRemote(): String {
        return localDataSource.getCurrencyCodeRemote().ifEmpty {
            remoteDataSource.getDefaultCurrencyCode()
        }
    }

    override suspend fun isRemoteEnabled(): Boolean {
        return localDataSource.isRemoteEnabled()
    }

    override suspend fun getRemoteConfigFlag(): Boolean {
        return localDataSource.getRemoteConfigFlag()
    }

    override suspend fun getGoogleFleetEngineConfigRemote(): Outcome<GoogleFleetEngineConfig2> {
        return when (val response = localDataSource.getGoogleFleetEngineConfigRemote()) {
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(response.error)
            is Outcome.SuccessOutcome -> {
                Outcome.SuccessOutcome(
                    GoogleFleetEngineConfig2(
                        projectId = response.data.projectId
                    )
                )
            }
        }
    }

    override suspend fun isGoogleFleetEngineEnabled(): Boolean {
        return localDataSource.isGoogleFleetEngineEnabled()
    }

    override suspend fun getPartnerDeliveryUrlRemote(): Outcome<DomainUrlConfiguration> {
        return when (val response = localDataSource.getPartnerDeliveryUrlRemote()) {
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

    override suspend fun getRemoteSetting() = localDataSource.getRemoteSetting()

    override suspend fun isFeatureEnabled() = localDataSource.isFeatureEnabled()

    override suspend fun getRatingThreshold() = localDataSource.getRatingThreshold()

    override suspend fun getDefaultLocationFallback(): List<DefaultLocation> {
        return localDataSource.getDefaultLocationFallback()
    }

    override suspend fun getDefaultLocationRemote(): DomainCoordinates? {
        return localDataSource.getDefaultLocationRemote().let {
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
        return localDataSource.getCurrencyCodeFallback()
    }

    override suspend fun getCurrencyCodeLocal(): String {
        return localDataSource.getCurrencyCodeLocal()
    }

    override suspend fun getCurrencyCodeOrDefault(): Outcome<String> {
        return localDataSource.getCurrencyCodeOrDefault()
    }

    override suspend fun getGoogleFleetEngineConfigFallback(): GoogleFleetEngineConfig {
        return localDataSource.getGoogleFleetEngineConfigFallback()
    }

    override suspend fun clearCache() {
        localDataSource.clearCache()
    }

    override suspend fun getCurrencyCode(): String {
        return localDataSource.getCurrencyCode()
    }

    override suspend fun getDefaultLocationOrNull(): DomainCoordinates? {
        return localDataSource.getDefaultLocationOrNull()
    }

    override suspend fun refreshRemoteConfiguration() {
        remoteDataSource.refreshRemoteConfiguration()
    }

    override suspend fun isConfigurationExpired(): Boolean {
        return localDataSource.isConfigurationExpired()
    }

    override suspend fun getCachedSetting(): CachedSetting {
        return localDataSource.getCachedSetting()
    }
}
