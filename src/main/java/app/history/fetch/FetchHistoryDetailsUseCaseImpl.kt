/*
 * Fetches a booking's history details through the booking repository, using the device's default
 * language. Success passes through unchanged.
 */
package app.history.fetch

import app.error.AppError
import app.history.HistoryNetworkDataSource
import bookings.BookingRepository
import domain.Booking2
import java.util.Locale
import result.Outcome

class FetchHistoryDetailsUseCaseImpl(
  historyRepository: HistoryNetworkDataSource
): FetchHistoryDetailsUseCase {

  private val historyRepository: BookingRepository = historyRepository

  override suspend fun fetchBookingHistoryDetails(bookingId: String): Outcome<Booking2> {
    val userLanguage = Locale.getDefault().language
    return when (val history = historyRepository.fetchBooking(bookingId, userLanguage)) {
      is Outcome.SuccessOutcome -> history
      is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Failed to get booking history details"))
    }
  }
}
