/*
 * Contract for a suspending lookup of the fare for a booking.
 */
package fare

import domain.Booking2
import fare2.Fare
import result.Outcome

interface FareFetcher {
    suspend fun fetchFare(booking: Booking2): Outcome<Fare>
}
