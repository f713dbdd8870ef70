package bookingdate

import booking2.BookingLookupResult
import app.booking3.CurrentBookingUseCase
import app.error.AppError
import result.Outcome
import java.time.ZonedDateTime

/**
 * BookingDateSourceImpl — extracts the booking date/time from the current booking lookup.
 *
 * The date value is nullable, so an error is returned if it is null.
 */
class BookingDateSourceImpl(
    private val bookingRepository: CurrentBookingUseCase
) : BookingDateSource {

    override suspend fun getDate(): Outcome<ZonedDateTime> {
        return when (val booking = bookingRepository.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking -> booking.domainBooking.pickupTime
            is BookingLookupResult.PlacedBooking -> booking.domainBooking.pickupTime
            else -> null
        }?.let {
            Outcome.SuccessOutcome(it)
        } ?: Outcome.ErrorOutcome(AppError("No date available for current booking"))
    }
}
