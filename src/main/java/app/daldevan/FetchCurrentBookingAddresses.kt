/*
 * Reads the current booking and reduces it to its pickup, destination and via addresses. The
 * in-memory booking use case is queried once per call. Not-placed and placed lookups both map to
 * the same addresses object. Any other lookup result becomes an error outcome.
 */
package app.daldevan

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import booking2.BookingLookupResult
import domain.DomainBookingAddresses
import result.Outcome.ErrorOutcome
import result.Outcome
import result.Outcome.SuccessOutcome

class FetchCurrentBookingAddressesUseCase(repository: CurrentInMemoryBookingUseCaseImpl) :
    CurrentBookingAddressesFetcher {

    /**
     * Held through the CurrentBookingUseCase interface, so the concrete constructor argument is
     * only used through fetchCurrentBooking.
     */
    private val repository: CurrentBookingUseCase = repository

    override suspend fun fetchAddresses(): Outcome<DomainBookingAddresses> {

        return when (val bookingLookupResult = repository.fetchCurrentBooking()) {

            is BookingLookupResult.NotPlacedBooking -> {
                val booking = bookingLookupResult.domainBooking

                val addresses = DomainBookingAddresses(
                    pickup = booking.pickupAddress,
                    destination = booking.destinationAddress,
                    vias = booking.viaAddresses
                )

                SuccessOutcome(data = addresses)
            }

            is BookingLookupResult.PlacedBooking -> {
                // Same mapping as the not-placed branch, so callers see no difference between
                // placed and not-placed bookings.
                val booking = bookingLookupResult.domainBooking

                val addresses = DomainBookingAddresses(
                    pickup = booking.pickupAddress,
                    destination = booking.destinationAddress,
                    vias = booking.viaAddresses
                )

                SuccessOutcome(data = addresses)
            }

            else -> {
                // Any lookup result other than the two booking cases ends here with a fixed
                // message.
                ErrorOutcome(error = AppError(message = "Current booking not found"))
            }
        }
    }
}
