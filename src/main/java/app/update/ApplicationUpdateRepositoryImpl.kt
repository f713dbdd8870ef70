/*
 * Combines two update sources. The fallback source supplies the deprecation flag and decides
 * whether the primary source is asked at all; when it is asked, the primary's availability flag is
 * used, and its store URL is taken unless null. Source failures are turned into default info, so
 * both branches of checkForUpdate return a SuccessOutcome. sendRequest goes straight to the
 * primary source.
 */
package app.update

import app.update2.AppUpdateNetworkDataSource as FallbackApplicationUpdateSource
import app.update2.ApplicationUpdateDataSource as ApplicationUpdateSource
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import domain.update.DomainUpdate
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome
import result.Result

class ApplicationUpdateRepositoryImpl internal constructor(
    private val primarySource: ApplicationUpdateSource,
    fallbackSource: FallbackApplicationUpdateSource
) : ApplicationUpdateRepository {

    /**
     * Stored under the same type as the primary so getUpdateInfo can query either source.
     */
    private val fallbackSource: ApplicationUpdateSource = fallbackSource

    override suspend fun sendRequest(): Result {
        return primarySource.requestUpdate()
    }

    override suspend fun checkForUpdate(): Outcome<DomainUpdate> {
        // The fallback source decides whether an update exists; only then is the primary source asked for details.
        val updateFromFallback = getUpdateInfo(fallbackSource)
        // The deprecation flag always comes from the fallback, even when the primary is consulted.
        val isDeprecated = updateFromFallback.isDeprecated

        return if (updateFromFallback.isUpdateAvailable) {
            // The primary is queried only here, so it is skipped whenever the fallback reports no
            // update.
            val primaryUpdateInfo = getUpdateInfo(primarySource)
            SuccessOutcome(
                DomainUpdate(
                    primaryUpdateInfo.isUpdateAvailable,
                    isDeprecated,
                    primaryUpdateInfo.storeUrl ?: updateFromFallback.storeUrl
                )
            )
        } else {
            // Without an update from the fallback, every field comes from the fallback's info.
            SuccessOutcome(
                DomainUpdate(
                    updateFromFallback.isUpdateAvailable,
                    isDeprecated,
                    updateFromFallback.storeUrl
                )
            )
        }
    }

    /**
     * Collapses a source's Outcome into plain info: a success yields its data, and an error is
     * replaced by ApplicationUpdateInfo(false) while the error itself is discarded.
     */
    internal suspend fun getUpdateInfo(source: ApplicationUpdateSource): ApplicationUpdateInfo {
        return when (val outcome = source.checkForUpdate()) {
            is SuccessOutcome -> outcome.data
            is ErrorOutcome -> ApplicationUpdateInfo(false)
        }
    }
}
