/*
 * Writes a pickup date onto the current in-memory booking, but only while the lookup reports it as
 * not placed, and then returns the loader's Result for that booking. Any other lookup result
 * returns an ErrorResult with a null payload and changes nothing.
 */
package app.booking6

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.flow.Loader
import app.flow.DelegatingLoader
import booking2.BookingLookupResult
import java.time.ZonedDateTime
import result.Result

class NotPlacedBookingDateSaver(
    currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
    loader: DelegatingLoader,
) : BookingDateSaver {
    /**
     * The constructor takes concrete classes, but the fields keep only their interface types, so
     * the rest of the class sees just CurrentBookingUseCase and Loader.
     */
    private val currentBookingUseCase: CurrentBookingUseCase = currentBookingUseCase
    private val loader: Loader = loader

    override suspend fun saveDate(date: ZonedDateTime?): Result =
        when( val domainBooking = currentBookingUseCase.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking  -> {
                // Mutates the fetched booking in place before loading it; a null date is written
                // as null.
                domainBooking.domainBooking.pickupTime = date
                loader.load(domainBooking.domainBooking)
            }

            else -> Result.ErrorResult(null)
        }
}
