/*
 * Finds the most recent booking that can still be rated. It asks the history source for one
 * booking in the "past" status group since a week ago, sorted by "-completedAt". The booking is
 * returned only when the filter does not report an offer as sent. An empty result, a sent offer
 * and a request failure each end in an ErrorOutcome with its own message.
 */
package app.booking.unrated

import app.booking.filter.BookingFilter
import app.booking.filter.PendingOfferFilter
import app.bookings.BookingsResult
import app.error.AppError
import app.history.HistoryNetworkDataSource
import bookings.BookingRepository
import domain.DomainBooking
import java.time.ZonedDateTime
import java.util.Locale
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class FetchUnratedBookingUseCaseImpl(
    historyDataSource: HistoryNetworkDataSource,
    pendingOfferFilter: PendingOfferFilter,
) : FetchUnratedBookingUseCase {
    private val bookingRepository: BookingRepository = historyDataSource
    private val ratingService: BookingFilter = pendingOfferFilter

    override suspend fun fetch(): Outcome<DomainBooking> {
        val activeBookingStatuses = listOf("past")
        // The lower bound is one week before now, passed as the ISO offset timestamp string that
        // OffsetDateTime.toString produces.
        val fromDate = ZonedDateTime.now()
            .minusWeeks(1)
            .toOffsetDateTime()
            .toString()
        // The query parameter carries the default locale's language code, such as "en".
        val language = Locale.getDefault().language
        val result = bookingRepository.searchBookings(
            offset = 0,
            statusGroups = activeBookingStatuses,
            limit = 1,
            type = "-completedAt",
            time = fromDate,
            query = language
        )
        return when (result) {
            is BookingsResult.Bookings -> {
                // Only the first item is checked, since the request limits the page to one
                // booking.
                val booking = result.bookings.firstOrNull()
                if (booking == null) {
                    ErrorOutcome(
                        AppError(message = "No bookings available")
                    )
                } else {
                    if (canBeRated(booking)) {
                        SuccessOutcome(booking)
                    } else {
                        ErrorOutcome(
                            AppError(message = "No unrated booking available")
                        )
                    }
                }
            }

            is BookingsResult.Error -> ErrorOutcome(
                AppError(message = "Unable to fetch unrated booking.")
            )
        }
    }

    private suspend fun canBeRated(booking: DomainBooking): Boolean {
        // A null answer from the filter counts as not sent, so the booking is treated as ratable.
        return ratingService.isOfferSent(booking) != true
    }
}
