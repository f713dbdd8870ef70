/*
 * Fetches one booking's history details by ID, as an Outcome.
 */
package app.history.fetch

import domain.Booking2
import result.Outcome

interface FetchHistoryDetailsUseCase {
  suspend fun fetchBookingHistoryDetails(bookingId: String): Outcome<Booking2>
}
