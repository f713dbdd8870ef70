/*
 * Looks up one fleet by id in the fleet list that a LanlaRex returns, and wraps the match in a
 * success outcome. A failed list fetch and an unknown id each log an error and return their own
 * error outcome.
 */
package fleet

import app.error.AppError
import app.logging.AppLogger
import app.support.BookingLogHelper
import domain.DomainFleet
import lanlarex.LanlaRex
import result.Outcome

/**
 * Fetches a [DomainFleet] by [fleetId] from the current [LanlaRex]
 */
class FetchCurrentFleetById(val lanlaRex: LanlaRex) : FetchFleetByIdUseCase {

    override suspend fun fetchFleet(fleetId: String): Outcome<DomainFleet> {
        val outcome = lanlaRex.getDomainFleets()
        if (outcome is Outcome.SuccessOutcome) {
            // If ids repeat, the first match wins; an empty list falls through to the not-found
            // error.
            val fleet = outcome.data.fleets.firstOrNull { it.id == fleetId }
            if (fleet != null) {
                return Outcome.SuccessOutcome(fleet)
            }
            AppLogger.errorWithException(BookingLogHelper.logTag(this), "Could not find fleet with id: $fleetId in current fleet repository")
            return Outcome.ErrorOutcome(AppError("Could not find fleet with id: $fleetId in current fleet repository"))
        }
        AppLogger.errorWithException(BookingLogHelper.logTag(this), "Could not fetch domain fleets from current fleet repository")
        return Outcome.ErrorOutcome(AppError("Could not fetch domain fleets from current fleet repository"))
    }
}
