/*
 * Clears a booking by logging a debug message and delegating to the repository's remote-fields
 * fetch.
 */
package app.booking2

import app.logging.AppLogger
import app.support.BookingLogHelper
import repository.ElreVioRepository

class ClearBookingUseCase(@JvmField val repository: ElreVioRepository) : BookingClearer {

    override suspend fun clearBooking(): Any? {
        // The tag comes from this instance, so log lines are grouped under this class.
        AppLogger.debug(BookingLogHelper.logTag(this), "clearBookingId")
        return this.repository.fetchRemoteFields()
    }
}
