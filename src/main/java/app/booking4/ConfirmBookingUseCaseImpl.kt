/*
 * Confirms the booking currently held in memory. It reads that booking from remoteSource, sends
 * its id to the subclass's assignDriver, chooses which booking and status to keep, and then writes
 * the chosen booking through localStore. Each failure the code checks for returns an ErrorOutcome
 * with an AppError message.
 */
package app.booking4

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.DelegatingLoader
import app.flow.Loader
import booking2.BookingLookupResult
import domain.Booking2
import domain.BookingStatus2
import domain.DomainBookingConfirmRequest
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome
import result.Result

/**
 * Subclasses must supply assignDriver and submitBooking, and confirm is the only interface method
 * implemented here.
 */
abstract class ConfirmBookingUseCaseImpl(
    remoteSource: FetchCurrentInMemoryBookingUseCaseImpl,
    localStore: DelegatingLoader,
) : ConfirmBookingUseCase {

    /**
     * The constructor takes the concrete classes but stores them under their interface types, so
     * the body calls only CurrentBookingUseCase and Loader members.
     */
    private val remoteSource: CurrentBookingUseCase = remoteSource
    private val localStore: Loader = localStore

    /**
     * Performs the remote confirmation for one booking id, and the data in a SuccessOutcome
     * becomes the booking that confirmBooking stores.
     */
    abstract suspend fun assignDriver(booking: DomainBookingConfirmRequest): Outcome<Booking2>

    /**
     * A null booking or a null id fails before anything is written locally.
     */
    private suspend fun updateBooking(booking: Booking2?): Outcome<Booking2> {
        if (booking == null || booking.id == null) {
            return ErrorOutcome(AppError("Error - Booking Id is null"))
        } else {
            val result = localStore.load(booking)
            // Only a Result.Loading from load counts as success and returns the booking passed in,
            // while any other Result becomes an error.
            return if (result is Result.Loading) {
                SuccessOutcome(booking)
            } else {
                ErrorOutcome(AppError("Error updating current booking locally"))
            }
        }
    }

    private suspend fun confirmBooking(): Outcome<Booking2> {
        val bookingFetchResult = remoteSource.getCurrentBookingFromMemory()
        // Any result other than a PlacedBooking, or a placed booking without an id, ends here with
        // an error, and assignDriver is never called.
        val bookingId =
            (bookingFetchResult as? BookingLookupResult.PlacedBooking)?.domainBooking?.id ?: return ErrorOutcome(
                AppError("Unable to confirm booking")
            )
        val response = assignDriver(
            DomainBookingConfirmRequest(
                bookingId
            )
        )
        when (response) {
            is ErrorOutcome -> {
                // The AppError inside the response is not passed on, so callers see only this
                // generic message.
                return ErrorOutcome(AppError("Error confirming booking"))
            }
            is SuccessOutcome -> {
                var updatedBooking = response.data
                // a ride under way whose payment method changed stays as it is, driver and all, until the next fetch
                val ride = (bookingFetchResult as BookingLookupResult.PlacedBooking).domainBooking
                // The cast above cannot fail because non-placed results have already returned. In
                // this case the in-memory ride is stored and the assignDriver data is dropped.
                if (ride.status == BookingStatus2.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION && ride.driver != null) return updateBooking(ride)
                // For example, a response whose status is UPCOMING_BOOKING is stored unchanged,
                // and any other status is replaced by ASSIGNING_DRIVER.
                if (updatedBooking.status != BookingStatus2.UPCOMING_BOOKING) {
                    updatedBooking = updatedBooking.copy(status = BookingStatus2.ASSIGNING_DRIVER)
                }
                return updateBooking(updatedBooking)
            }
        }
    }

    /**
     * Delegates straight to confirmBooking, and submitBooking is not called on this path.
     */
    override suspend fun confirm(): Outcome<Booking2> {
        return confirmBooking()
    }
}
