/*
 * Runs the repository's update check, bounded by a timeout when one is given, and maps the outcome
 * to an UpdateState. Any repository error is replaced by a fixed AppError, which becomes
 * UpdateState.Error. On success, Deprecated applies only when a store URL is also present.
 * Otherwise an available update maps to Unknown and everything else to UpToDate.
 */
package app.update.status

import app.error.AppError
import app.update.ApplicationUpdateRepository
import app.util2.executeWithTimeout
import domain.update.DomainUpdate
import result.Outcome
import update.state.UpdateState

internal class GetApplicationUpdateStatusUseCaseImpl(
    private val updateRepository: ApplicationUpdateRepository,
) : GetApplicationUpdateStatus {

    override suspend fun getStatus(timeout: Long?): UpdateState {
        return when (val result = getAppUpdateStatus(timeout)) {
            is Outcome.ErrorOutcome -> {
                UpdateState.Error(result.error)
            }

            is Outcome.SuccessOutcome -> {
                result.data.run {
                    // Copying storeUrl into a local lets the null check smart-cast it to non-null
                    // for Deprecated.
                    val url = storeUrl
                    // Example: isDeprecated true with a null storeUrl skips Deprecated and falls
                    // through to the isAvailable check.
                    if (isDeprecated && url != null) {
                        UpdateState.Deprecated(url)
                    } else if (isAvailable) {
                        UpdateState.Unknown
                    } else {
                        UpdateState.UpToDate
                    }
                }
            }
        }
    }

    private suspend fun getAppUpdateStatus(timeout: Long?): Outcome<DomainUpdate> {
        // This local function shadows the enclosing one, so the calls below resolve to this
        // no-argument version rather than recursing.
        suspend fun getAppUpdateStatus(): Outcome<DomainUpdate> {
            return when (val result = updateRepository.checkForUpdate()) {
                is Outcome.ErrorOutcome -> {
                    Outcome.ErrorOutcome(AppError("Failed to determine application status."))
                }

                is Outcome.SuccessOutcome -> {
                    Outcome.SuccessOutcome(result.data)
                }
            }
        }

        // A null timeout runs the check directly, without executeWithTimeout.
        return timeout
            ?.let { executeWithTimeout(timeout) { getAppUpdateStatus() } }
            ?: run { getAppUpdateStatus() }
    }
}
