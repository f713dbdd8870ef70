/*
 * Updates an already placed booking on the backend, then either confirms it or stores it for
 * payment authorization. The no-argument updateBooking reads the current booking, accepts only a
 * placed one, builds an update request from its id and the body from the request use case, and
 * sends it. The response's payment flag picks the next step. The other two public methods each
 * make one repository call and return its result unchanged.
 */
package updatebooking

import app.booking.confirm.UpdateAndConfirmBooking
import app.booking.repository.BookingRepository
import app.booking3.CurrentBookingUseCase
import app.error.AppError
import booking2.BookingLookupResult
import app.mapping.BookingMapper
import bookingrequest.BookingRequestUseCase
import booking.BookingResult
import domain.Booking2
import domain.DomainBookingConfirmRequest
import domain.DomainBookingRequestResponse
import domain.DomainBookingUpdateRequest
import result.Outcome
import result.Result
import java.util.Locale

class UpdateBookingUseCaseImpl(
    private val bookingRepository: BookingRepository,
    private val bookingStore: CurrentBookingUseCase,
    private val bookingDataSource: BookingRequestUseCase,
    private val paymentRepository: UpdateAndConfirmBooking
) : UpdateBookingUseCase {

    // Captured once when the use case is created
    private val language: String = Locale.getDefault().language

    /**
     * The helper turns any booking that is not placed into an ErrorOutcome, and this method maps
     * that to a fixed no-booking message.
     */
    override suspend fun updateBooking(): BookingResult {
        return when (val getCurrentBookingResult = getCurrentPlacedBookingFromMemory()) {
            is Outcome.SuccessOutcome -> {
                requestUpdateBookingAndConfirm(getCurrentBookingResult.data)
            }

            is Outcome.ErrorOutcome -> BookingResult.Error(
                AppError(
                    message = "No booking in memory."
                )
            )
        }
    }

    /**
     * checkNotNull throws IllegalStateException when the booking has no id, so here a null id is
     * not turned into a result as it is in updateBooking(booking).
     */
    override suspend fun requestConfirmation(booking: Booking2): Result {
        val requestResult = bookingRepository.updateBookingState(
            DomainBookingConfirmRequest(checkNotNull(booking.id)),
            language
        )

        return requestResult
    }

    /**
     * Sends the same update request as the no-argument path but stops after the repository call,
     * with no store update or confirmation.
     */
    override suspend fun updateBooking(booking: Booking2): Outcome<DomainBookingRequestResponse> {
        val bookingId = booking.id
            ?: return Outcome.ErrorOutcome(AppError("updateBooking: BookingId is null."))

        val transformedRequest = bookingDataSource.getBookingRequest(booking)
        val bookingRequest = DomainBookingUpdateRequest(
            bookingId = bookingId,
            requestBody = transformedRequest.requestBody
        )
        val requestResult = bookingRepository.getBookingDetails(bookingRequest)

        return requestResult
    }

    private suspend fun requestUpdateBookingAndConfirm(
        booking: Booking2
    ): BookingResult {
        // A missing id is passed to the mapper as a null error rather than reported with its own
        // message.
        val bookingId = booking.id ?: return BookingMapper.mapBookingError(null)

        val transformedRequest = bookingDataSource.getBookingRequest(booking)
        val bookingRequest = DomainBookingUpdateRequest(
            bookingId = bookingId,
            requestBody = transformedRequest.requestBody
        )
        return when (val requestResult = bookingRepository.getBookingDetails(bookingRequest)) {
            is Outcome.SuccessOutcome -> {
                val placedBooking = requestResult.data
                // For example, a response with isPaymentConfirmationRequired true goes to the
                // branch that keeps the payment secret, while false confirms at once.
                if (placedBooking.isPaymentConfirmationRequired) {
                    handleOnConfirmationRequired(booking, placedBooking)
                } else {
                    handleOnConfirmationNotRequired(booking)
                }
            }

            is Outcome.ErrorOutcome -> BookingMapper.mapBookingError(requestResult.error)
        }
    }

    private suspend fun getCurrentPlacedBookingFromMemory(): Outcome<Booking2> {
        // The when covers all three lookup results, and both not-placed and no-booking share one
        // error.
        return when (val result = bookingStore.fetchCurrentBooking()) {
            is BookingLookupResult.PlacedBooking -> Outcome.SuccessOutcome(result.domainBooking)
            is BookingLookupResult.NotPlacedBooking,
            BookingLookupResult.NoBooking -> {
                Outcome.ErrorOutcome(AppError("Booking must be a placed booking."))
            }
        }
    }

    private suspend fun handleOnConfirmationNotRequired(
        booking: Booking2
    ): BookingResult {
        // Any error detail from the repository is dropped and replaced with a fixed message.
        return when (val confirmAndUpdateResult = paymentRepository.updateBookingInMemoryAndConfirmIt(booking)) {
            is Outcome.SuccessOutcome -> BookingResult.BookingConfirmed(confirmAndUpdateResult.data)
            is Outcome.ErrorOutcome -> {
                BookingResult.Error(
                    AppError(
                        message = "Error updating and confirming booking."
                    )
                )
            }
        }
    }

    private suspend fun handleOnConfirmationRequired(
        booking: Booking2,
        placedBooking: DomainBookingRequestResponse
    ): BookingResult {
        // The flag copied here is always true, because this method is reached only when the
        // response requires confirmation.
        val legacyNetworkPlacedBooking = booking.copy(
            requiresPaymentAuthorization = placedBooking.isPaymentConfirmationRequired,
            clientPaymentSecret = placedBooking.paymentAuthorizationSecret,
        )

        // save booking in memory
        return when (val confirmAndUpdateResult = paymentRepository.updateCurrentBookingInMemory(legacyNetworkPlacedBooking)) {
            is Outcome.SuccessOutcome -> {
                // A successful store still yields an error-type result, and that result carries
                // the copy with the secret so the caller can authorize payment.
                BookingResult.BookingPaymentRequiresActionError(
                    AppError("Booking requires payment confirmation."),
                    legacyNetworkPlacedBooking
                )
            }

            is Outcome.ErrorOutcome -> {
                BookingResult.Error(
                    AppError(
                        message = "Error updating and confirming booking."
                    )
                )
            }
        }
    }
}
