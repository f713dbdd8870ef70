/*
 * Reads user settings from a remote source and keeps a local copy that serves as a five-minute
 * cache, tracked by lastFetchTime. Remote results are written locally, then mapped to the domain
 * model. Saves go only to the remote source and reset the timestamp.
 */
package app.usersettings

import app.config.CurrentDateProviderAlt
import app.mapping.MonetaryAmountMapper
import app.tip4.DomainTip
import app.tip4.DomainUserSettings
import app.usersettings2.UserSettingsDataSource
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.util.Date
import result.Outcome
import result.Result

class UserSettingsRepositoryImpl(
    private val remoteDataSource: UserSettingsDataSource,
    private val localDataSource: UserSettingsDataSource,
) : UserSettingsRepository {


    //Cache control to avoid requesting remote user settings more than required
    private var lastFetchTime: Date? = null
    private val clock: () -> Date = CurrentDateProviderAlt
    /**
     * This is 300,000 ms, or five minutes, measured against the time since the last recorded
     * fetch.
     */
    private val cacheValidityMs = 5*60 * 1000

    override suspend fun saveUserSettings(settings: DomainUserSettings): Result {
        // Clearing the timestamp makes the next read go remote, since this save never writes
        // locally.
        lastFetchTime = null
        // With no tip, both fields are null; the base is mapped only when a type exists.
        val userSettings = settings.tip?.monetaryAmount.run {
            val baseAmount = this?.type?.let { MonetaryAmountMapper.toMonetaryAmountBase(it) }
            UserSettings(
                defaultTipValue = this?.amount,
                defaultTipBase = baseAmount
            )
        }
        return remoteDataSource.updateUserSettings(userSettings)
    }

    override suspend fun getUserSettings(forceCacheRefresh: Boolean): Outcome<DomainUserSettings> {
        // Local data is used only if not forced, a fetch time exists and at most five minutes have
        // passed. A fetch 4 minutes ago reads local; one 6 minutes ago goes remote. A local error
        // also falls back to remote.
        return if (!forceCacheRefresh && lastFetchTime != null && clock().time - lastFetchTime!!.time <= cacheValidityMs) {
            when (val result = localDataSource.getUserSettings()) {
                is Outcome.ErrorOutcome -> fetchFromRemote()
                is Outcome.SuccessOutcome -> Outcome.SuccessOutcome(result.data.toDomain())
            }
        } else
            fetchFromRemote()
    }


    private suspend fun fetchFromRemote(): Outcome<DomainUserSettings> {
        return when (val remoteUserSettings = remoteDataSource.getUserSettings()) {
            is Outcome.ErrorOutcome -> remoteUserSettings
            is Outcome.SuccessOutcome -> {
                val saveResult = localDataSource.updateUserSettings(remoteUserSettings.data)
                // The cache window starts only when the local write returns Result.Loading.
                if (saveResult is Result.Loading) lastFetchTime = clock.invoke()
                Outcome.SuccessOutcome(remoteUserSettings.data.toDomain())
            }
        }
    }

    fun UserSettings.toDomain(): DomainUserSettings {
        // A tip exists only when both value and base are present; otherwise the tip is null.
        val tip = (defaultTipValue?.let { value ->
            defaultTipBase?.let { base ->
                DomainMonetaryAmount(type = MonetaryAmountMapper.toDomainAmountBase(base), amount = value.toDouble())
            }
        })?.let { monetaryAmount ->
            DomainTip(monetaryAmount = monetaryAmount)
        }
        val userSettingsResult = DomainUserSettings(tip = tip)
        return userSettingsResult
    }

}
