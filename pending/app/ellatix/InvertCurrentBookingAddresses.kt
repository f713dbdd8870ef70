package app.ellatix

import app.booking3.CurrentBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.Loader
import app.flow.LoaderImpl
import booking2.BookingLookupResult
import result.ErrorResult
import result.Result

class InvertCurrentBookingAddressesUseCase(bookingRepository: CurrentInMemoryBookingUseCaseImpl, addressSaver: LoaderImpl) :
    InvertBookingAddresses {

    private val bookingRepository: CurrentBookingUseCase = bookingRepository
    private val addressSaver: Loader = addressSaver

    override suspend fun invert(): Result {

        val bookingLookupResult = bookingRepository.fetchCurrentBooking()

        return if (bookingLookupResult is BookingLookupResult.NotPlacedBooking) {

            val currentBooking = bookingLookupResult.domainBooking

            val currentPickup = currentBooking.pickup

            currentBooking.pickup = currentBooking.destination

            currentBooking.destination = currentPickup

            addressSaver.load(data = currentBooking)

        } else {
            ErrorResult(AppError(message = "Unable to fetch current booking"))
        }
    }
}
