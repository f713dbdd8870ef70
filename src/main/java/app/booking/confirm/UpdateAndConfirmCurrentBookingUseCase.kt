/*
 * Implements both operations by first recording the booking id as the latest active one in the
 * default logger's context, then passing the booking to a Loader. A load ending in
 * Result.ErrorResult is logged and turned into an ErrorOutcome with a fixed message, while
 * Result.Loading counts as success. The confirm path calls confirm() without the booking, and only
 * after the load did not fail, so that order must be kept.
 */
package app.booking.confirm

import app.booking4.ConfirmBookingUseCase
import app.booking4.ConfirmBookingUseCaseImpl
import app.error.AppError
import app.flow.DelegatingLoader
import app.flow.Loader
import app.logging.AppLogger
import app.support.BookingLogHelper
import domain.Booking2
import result.Outcome
import result.Result

class UpdateAndConfirmCurrentBookingUseCase(
    delegatingLoader: DelegatingLoader,
    confirmerImpl: ConfirmBookingUseCaseImpl,
) : UpdateAndConfirmBooking {

    /**
     * Only load is used on this store; its Result decides whether work continues.
     */
    private val bookingStore: Loader = delegatingLoader
    private val confirmer: ConfirmBookingUseCase = confirmerImpl

    override suspend fun updateBookingInMemoryAndConfirmIt(
        booking: Booking2
    ): Outcome<Booking2> {
        // Set before loading, so the id is already in the logger context when any failure below is
        // logged.
        AppLogger.defaultLogger.apply {
            context = context.copy(latestActiveBookingId = booking.id)
        }
        // Loading falls through to confirmation, and ErrorResult returns early, so a failed update
        // never reaches confirm().
        when (bookingStore.load(booking)) {
            is Result.Loading -> Unit
            is Result.ErrorResult -> {
                AppLogger.AppLoggerFunctions.errorWithException(
                    BookingLogHelper.logTag(this),
                    "Unable to update booking before confirming id=${booking.id}",
                    null,
                    true
                )

                return Outcome.ErrorOutcome(
                    AppError("Unable to update booking before confirming")
                )
            }
        }

        // On success the confirmer's data is rewrapped in a new SuccessOutcome. On failure its
        // error is dropped for a fixed AppError.
        return when (val confirmResult = confirmer.confirm()) {
            is Outcome.SuccessOutcome -> {
                AppLogger.AppLoggerFunctions.debug(
                    BookingLogHelper.logTag(this),
                    "Booking confirmed id=${booking.id}",
                    null,
                    true
                )

                Outcome.SuccessOutcome(confirmResult.data)
            }
            is Outcome.ErrorOutcome -> {
                AppLogger.AppLoggerFunctions.errorWithException(
                    BookingLogHelper.logTag(this),
                    "Failed to confirm booking id=${booking.id}",
                    null,
                    true
                )

                Outcome.ErrorOutcome(
                    AppError("Failed to confirm booking")
                )
            }
        }
    }

    override suspend fun updateCurrentBookingInMemory(booking: Booking2): Outcome<Booking2> {
        AppLogger.defaultLogger.apply {
            context = context.copy(latestActiveBookingId = booking.id)
        }
        // Success returns the same booking that was passed in, not anything produced by the
        // loader.
        return when (bookingStore.load(booking)) {
            is Result.Loading -> Outcome.SuccessOutcome(booking)
            is Result.ErrorResult -> {
                AppLogger.AppLoggerFunctions.errorWithException(
                    BookingLogHelper.logTag(this),
                    "Unable to update booking in memory id=${booking.id}",
                    null,
                    true
                )

                Outcome.ErrorOutcome(
                    AppError("Unable to update booking in memory")
                )
            }
        }
    }
}
