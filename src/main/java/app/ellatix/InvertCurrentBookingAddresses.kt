/*
 * Swaps pickup and destination on the current booking, but only when that booking is not yet
 * placed. The changed booking is then passed to the loader, and the loader's Result is returned.
 */
package app.ellatix

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.Loader
import app.flow.DelegatingLoader as LoaderImpl
import booking2.BookingLookupResult
import result.Result.ErrorResult
import result.Result

class InvertCurrentBookingAddressesUseCase(bookingRepository: CurrentInMemoryBookingUseCaseImpl, addressSaver: LoaderImpl) :
    InvertBookingAddresses {

    private val bookingRepository: CurrentBookingUseCase = bookingRepository
    private val addressSaver: Loader = addressSaver

    override suspend fun invert(): Result {

        val bookingLookupResult = bookingRepository.fetchCurrentBooking()

        return if (bookingLookupResult is BookingLookupResult.NotPlacedBooking) {

            val currentBooking = bookingLookupResult.domainBooking

            // Pickup is kept before it is overwritten so both values survive the swap. With pickup
            // A and destination B, the booking ends with pickup B and destination A, and the vias
            // are left untouched.
            val currentPickup = currentBooking.pickupAddress

            currentBooking.pickupAddress = currentBooking.destinationAddress

            currentBooking.destinationAddress = currentPickup

            // The looked-up object itself has been mutated before load is called.
            addressSaver.load(booking = currentBooking)

        } else {
            // Placed bookings also land here, and load is never called.
            ErrorResult(AppError(message = "Unable to fetch current booking"))
        }
    }
}
