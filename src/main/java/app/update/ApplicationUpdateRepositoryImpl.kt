package app.update

import app.navigation.StartUpdateContinuation
import app.update.source.ApplicationUpdateSource
import app.update.source.FallbackApplicationUpdateSource
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import domain.update.DomainUpdate
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class ApplicationUpdateRepositoryImpl(
    private val primarySource: ApplicationUpdateSource,
    fallbackSource: FallbackApplicationUpdateSource
) : ApplicationUpdateRepository {

    private val fallbackSource: ApplicationUpdateSource = fallbackSource

    override fun sendRequest(request: StartUpdateContinuation): Any {
        return primarySource.sendRequest(request)
    }

    override suspend fun checkForUpdate(): Outcome<DomainUpdate> {
        // The fallback source decides whether an update exists; only then is the primary source asked for details.
        val updateFromFallback = getUpdateInfo(fallbackSource)
        val isDeprecated = updateFromFallback.isDeprecated

        return if (updateFromFallback.isUpdateAvailable) {
            val primaryUpdateInfo = getUpdateInfo(primarySource)
            SuccessOutcome(
                DomainUpdate(
                    primaryUpdateInfo.isUpdateAvailable,
                    isDeprecated,
                    primaryUpdateInfo.storeUrl ?: updateFromFallback.storeUrl
                )
            )
        } else {
            SuccessOutcome(
                DomainUpdate(
                    updateFromFallback.isUpdateAvailable,
                    isDeprecated,
                    updateFromFallback.storeUrl
                )
            )
        }
    }

    suspend fun getUpdateInfo(source: ApplicationUpdateSource): ApplicationUpdateInfo {
        return when (val outcome = source.fetchUpdateInfo()) {
            is SuccessOutcome -> outcome.data
            is ErrorOutcome -> ApplicationUpdateInfo(false)
        }
    }
}
