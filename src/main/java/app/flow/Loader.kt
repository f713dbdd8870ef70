package app.flow

import result.Result
import domain.Booking2

interface Loader {

    /**
     * Loads the [Result] for the given booking.
     */
    suspend fun load(booking: Booking2): Result
}
