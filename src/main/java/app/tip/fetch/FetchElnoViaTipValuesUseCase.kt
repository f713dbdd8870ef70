/*
 * Produces selectable tips from the current booking instead of a separate tip source. Placed and
 * not-placed bookings are handled the same way, and the absence of a booking is an error.
 * getTipFromBooking maps the type of the booking's tip monetary amount to tip options, and any
 * mapper failure is replaced by a fixed message.
 */
package app.tip.fetch

import app.booking3.CurrentBookingUseCase
import app.booking3.CurrentBookingUseCaseImpl
import app.error.AppError
import app.tip4.Tip
import booking2.BookingLookupResult.NoBooking
import booking2.BookingLookupResult.NotPlacedBooking
import booking2.BookingLookupResult.PlacedBooking
import evlerio.RaltaRaMapper
import domain.Booking2
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome
import tipoptions.ElnoViaTipOptionsMapper

class FetchElnoViaTipValuesUseCase(
    currentBookingSource: CurrentBookingUseCaseImpl,
    tipOptionsRepository: ElnoViaTipOptionsMapper
) : FetchTipsUseCase {

    private val currentBookingSource: CurrentBookingUseCase = currentBookingSource
    private val tipOptionsRepository: RaltaRaMapper = tipOptionsRepository

    override suspend fun fetchTips(): Outcome<List<Tip>> {
        // Any booking the lookup returns, whether placed or not, is enough to read a tip from.
        return when (val bookingOutcome = currentBookingSource.fetchCurrentBooking()) {
            is PlacedBooking -> getTipFromBooking(bookingOutcome.domainBooking)
            is NotPlacedBooking -> getTipFromBooking(bookingOutcome.domainBooking)
            is NoBooking -> ErrorOutcome(AppError("Could not fetch current booking"))
        }
    }

    /**
     * Public, so it can be called directly with any Booking2, bypassing the current-booking
     * lookup.
     */
    suspend fun getTipFromBooking(booking: Booking2): Outcome<List<Tip>> {
        // A null tip, monetaryAmount or type skips the mapper entirely. The return inside let
        // leaves the whole function, so the last line runs only in that null case.
        booking.tip?.monetaryAmount?.type?.let { tipAmount ->
            return when (val tipValues = tipOptionsRepository.map(tipAmount)) {
                is SuccessOutcome -> tipValues
                is ErrorOutcome -> ErrorOutcome(
                    AppError("Problem fetching tip options")
                )
            }
        }
        return ErrorOutcome(AppError("No booking tip set"))
    }
}
