/*
 * Fetches fleets from the LanlaRex repository and rewraps a success as a new SuccessOutcome. Any
 * other result is logged as a warning and replaced by an ErrorOutcome with a fixed message, so the
 * repository's own error is dropped.
 */
package fleet3

import app.error.AppError
import app.logging.AppLogger
import app.support.BookingLogHelper
import domain.DomainFleets
import lanlarex.LanlaRex
import result.Outcome

class FetchCurrentFleetsUseCaseImpl(
    private val repository: LanlaRex,
) : FetchCurrentFleetsUseCase {

    override suspend fun fetchCurrentFleets(): Outcome<DomainFleets> {
        val domainFleets = repository.getDomainFleets()
        return when (domainFleets) {
            is Outcome.SuccessOutcome -> Outcome.SuccessOutcome(domainFleets.data)
            else -> {
                AppLogger.warn(
                    tag = BookingLogHelper.logTag(this),
                    message = "Could not fetch domain fleets from current fleet repository",
                )
                Outcome.ErrorOutcome(error = AppError("Could not fetch domain fleets from current fleet repository"))
            }
        }
    }

}
