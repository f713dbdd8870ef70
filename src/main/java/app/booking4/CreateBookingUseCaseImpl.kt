/*
 * Drives the booking flow that starts in findRides. It checks that the current booking is not yet
 * placed, validates it, fetches it again, applies the caller's extras and prebooking flag, and
 * then branches. Google Pay bookings stop after a payment data request is prepared. All other
 * bookings are placed through quaviNex, and the server's answer decides between the
 * confirmation-required and confirmation-not-required handlers. Each stage tags logger metadata
 * with the booking id, and the fetched booking copy is changed in place (isPreAuthorized, id,
 * status) as it moves through these private methods.
 */
package app.booking4

import app.booking.confirm.UpdateAndConfirmBooking
import app.booking.repository.BookingRepository
import app.booking2.BookingClearer
import booking2.BookingLookupResult
import app.booking3.CurrentBookingUseCase
import app.error.AppError
import app.fields.FieldResult
import app.flow.Loader
import app.logging.AppLogger
import app.logging.debug
import app.logging.errorWithException
import app.mapping.BookingMapper
import app.payment4.PaymentRepository
import app.support.logTag
import app.validation.booking.BookingValidationRule
import booking.BookingResult
import bookingrequest.BookingRequestUseCase
import domain.Booking2
import domain.BookingStatus2
import payment2.PaymentGateway
import com.belronex.core.domain.model.payment.GooglePayMethod
import paymentmethods.PaymentMethodUtils
import result.Outcome

class CreateBookingUseCaseImpl(
    private val bookingRepository: CurrentBookingUseCase,
    private val bookingValidator: BookingValidationRule,
    private val bookingRequestor: BookingRequestUseCase,
    private val bookingConfirmer: Loader,
    private val bookingUpdater: UpdateAndConfirmBooking,
    private val bookingCompleter: BookingClearer,
    private val quaviNex: BookingRepository,
    private val fareProvider: PaymentRepository,
    private val paymentMethodProvider: PaymentGateway
) : CreateOrUpdateBookingUseCase {

    /**
     * Returns Error when no not-placed booking exists; otherwise the whole outcome comes from
     * handleBookingValidation.
     */
    override suspend fun findRides(
        isPrebooked: Boolean,
        extras: Booking2.Extras?
    ): BookingResult {
        return when (val currentBooking = getCurrentNotPlacedBooking()) {
            is result.Outcome.SuccessOutcome -> {
                handleBookingValidation(currentBooking.data, isPrebooked, extras)
            }

            is result.Outcome.ErrorOutcome -> {
                BookingResult.Error(AppError("Booking must not be placed."))
            }
        }
    }

    /**
     * Only NotPlacedBooking succeeds. PlacedBooking and NoBooking give the same error, so callers
     * cannot tell them apart.
     */
    private suspend fun getCurrentNotPlacedBooking(): Outcome<Booking2> {
        return when (val currentBooking = bookingRepository.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking -> {
                Outcome.SuccessOutcome(currentBooking.domainBooking)
            }

            is BookingLookupResult.PlacedBooking, is BookingLookupResult.NoBooking -> {
                Outcome.ErrorOutcome(AppError("Booking must not be placed."))
            }
        }
    }

    private suspend fun handleBookingValidation(
        currentBooking: Booking2,
        isPrebooked: Boolean,
        extras: Booking2.Extras?
    ): BookingResult {
        // Sets the booking id in metadata before any validation logging, so these log lines carry
        // it.
        AppLogger.defaultLogger().updateMetaData(latestActiveBookingId = currentBooking.id)
        // Missing is the only result that falls through to continue the flow. Every other result
        // returns early with the BookingResult shown in its branch, and CustomFieldsError also
        // carries the validator's error.
        when (val validationResult = bookingValidator.shouldRequest(currentBooking)) {
            is FieldResult.Missing -> {
            }

            is FieldResult.Invalid -> {
                debug(
                    logTag(),
                    "Booking requires flight info.",
                    addToCrashlytics = true
                )
                return BookingResult.RequiresFlightInfo
            }

            is FieldResult.Valid -> {
                debug(
                    logTag(),
                    "Booking requires custom fields.",
                    addToCrashlytics = true
                )
                return BookingResult.RequiresCustomFields
            }

            is FieldResult.Pending -> {
                debug(
                    logTag(),
                    "Booking requires payment method.",
                    addToCrashlytics = true
                )
                return BookingResult.RequiresPaymentMethod
            }

            is FieldResult.CustomFieldsError -> {
                errorWithException(
                    logTag(),
                    "Booking failed to validate: CustomFieldsError.",
                    addToCrashlytics = true
                )
                return BookingResult.CustomFieldsError(validationResult.error)
            }
        }

        debug(
            logTag(),
            "Booking validation successful.",
            addToCrashlytics = true
        )

        // The booking is fetched again instead of reusing the argument. If it has been placed or
        // cleared since validation, the flow stops with Error, and the result's extras are
        // replaced by the caller's value, null included.
        val refreshedCurrentBooking = when (val currentBooking = getCurrentNotPlacedBooking()) {
            is result.Outcome.SuccessOutcome -> {
                currentBooking.data
            }

            is result.Outcome.ErrorOutcome -> {
                errorWithException(
                    logTag(),
                    "Error retrieving current booking after validation.",
                    addToCrashlytics = true
                )
                return BookingResult.Error(
                    AppError(
                        "Error retrieving current booking after validation."
                    )
                )
            }
        }.copy(extras = extras)

        // Only ever sets the flag to true; when isPrebooked is false, whatever value the fetched
        // booking had is kept.
        if (isPrebooked) {
            refreshedCurrentBooking.isPreAuthorized = true
        }

        val selectedMethod = refreshedCurrentBooking.paymentMethod

        // Counts as Google Pay only when the method is a GooglePayMethod and its id equals the id
        // derived from a new GooglePayMethod().
        val isGooglePayMethod: Boolean =
            selectedMethod is GooglePayMethod && (selectedMethod.id == PaymentMethodUtils.getPaymentMethodId(
                GooglePayMethod()
            ))

        // Any other method, including a null payment method, goes straight to placing the booking.
        if (!isGooglePayMethod) {
            debug(
                logTag(),
                "Booking does not require native pay.",
                addToCrashlytics = true
            )
            return makeBookingRequest(refreshedCurrentBooking)
        }

        // Any ordinal above 2 throws NoWhenBranchMatchedException. A config error is logged and
        // leaves the fare null, and a type-2 fare with no price range also gives null.
        val fareToUse = when (val currentFare = paymentMethodProvider.getConfig()) {
            is Outcome.SuccessOutcome -> {
                val currentTranslatedFare = currentFare.data
                // The first two fare types carry a rounded price, the third a price range.
                when (currentTranslatedFare.type.ordinal) {
                    0, 1 -> currentTranslatedFare.roundedPrice
                    2 -> currentTranslatedFare.priceRange?.maximumPrice
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is Outcome.ErrorOutcome -> {
                errorWithException(
                    logTag(),
                    "Error retrieving current fare for GooglePay booking",
                    addToCrashlytics = true
                )
                null
            }
        }
        // Called even when the fare is null. This path then returns RequiresNativePay without
        // placing the booking.
        fareProvider.createPaymentDataRequest(fareToUse)

        debug(
            logTag(),
            "Booking requires native pay.",
            addToCrashlytics = true
        )
        return BookingResult.RequiresNativePay
    }

    /**
     * On failure the booking is cleared before Error is returned. On success the result holds the
     * booking returned by updateBookingInMemoryAndConfirmIt, not the argument.
     */
    private suspend fun handleOnConfirmationNotRequired(booking: Booking2): BookingResult {
        AppLogger.defaultLogger().updateMetaData(latestActiveBookingId = booking.id)
        debug(
            logTag(),
            "Booking does not require payment confirmation. id=${booking.id}",
            addToCrashlytics = true
        )

        val currentInMemoryBooking2 =
            when (val currentBooking =
                bookingUpdater.updateBookingInMemoryAndConfirmIt(booking)) {
                is result.Outcome.SuccessOutcome -> {
                    currentBooking.data
                }

                is result.Outcome.ErrorOutcome -> {
                    bookingCompleter.clearBooking()
                    return BookingResult.Error(AppError("Error updating and confirming booking."))
                }
            }
        return BookingResult.BookingConfirmed(currentInMemoryBooking2)
    }

    /**
     * A null secret returns Error before the loader is called. Otherwise the loader's result
     * decides between AuthorizationRequired and Error.
     */
    private suspend fun handleOnConfirmationRequired(
        paymentAuthorizationSecret: String?,
        booking: Booking2
    ): BookingResult {
        AppLogger.defaultLogger().updateMetaData(latestActiveBookingId = booking.id)
        debug(
            logTag(),
            "Booking requires payment confirmation. id=${booking.id}",
            addToCrashlytics = true
        )

        if (paymentAuthorizationSecret == null) {
            errorWithException(
                "CreateBookingUseCaseImpl",
                "Error updating booking with missing payment authorization secret. id=${booking.id}",
                addToCrashlytics = true
            )
            return BookingResult.Error(AppError("Error updating booking with missing payment authorization secret."))
        }

        // Loading is treated as the success case. The payment method id is null when the booking
        // has no payment method.
        return when (bookingConfirmer.load(booking)) {
            is result.Result.Loading -> BookingResult.AuthorizationRequired(
                paymentAuthorizationSecret,
                booking.paymentMethod?.let { PaymentMethodUtils.getPaymentMethodId(it) }
            )

            is result.Result.ErrorResult -> {
                errorWithException(
                    "CreateBookingUseCaseImpl",
                    "Error updating booking before requiring confirmation. id=${booking.id}",
                    addToCrashlytics = true
                )
                BookingResult.Error(
                    AppError(
                        "Error updating booking before requiring confirmation."
                    )
                )
            }
        }
    }

    /**
     * Builds the request from the booking, places it through quaviNex, and then sends the booking
     * to one of the two confirmation handlers.
     */
    private suspend fun makeBookingRequest(refreshedCurrentBooking: Booking2): BookingResult {
        AppLogger.defaultLogger().updateMetaData(latestActiveBookingId = refreshedCurrentBooking.id)
        debug(
            logTag(),
            "Making booking request.",
            addToCrashlytics = true
        )
        val bookingRequest = bookingRequestor.getBookingRequest(refreshedCurrentBooking)
        val placedResponse = when (val placedResponse = quaviNex.getBookingInfo(bookingRequest)) {
            is result.Outcome.SuccessOutcome -> {
                placedResponse.data
            }

            is result.Outcome.ErrorOutcome -> {
                errorWithException(
                    logTag(),
                    "Error making booking request. error=${placedResponse.error?.code}",
                    addToCrashlytics = true
                )
                // The gateway error, which may be null, is turned into a BookingResult by
                // BookingMapper.
                return BookingMapper.mapBookingError(placedResponse.error)
            }
        }

        debug(
            logTag(),
            "Booking request successful.",
            addToCrashlytics = true
        )

        // This still records the pre-placement id. The handlers set metadata again after the id is
        // replaced below.
        AppLogger.defaultLogger().updateMetaData(latestActiveBookingId = refreshedCurrentBooking.id)
        // From here on the booking carries the server-assigned id, which both handlers log and
        // pass on.
        refreshedCurrentBooking.id = placedResponse.bookingId
        return if (placedResponse.isPaymentConfirmationRequired) {
            // The status is changed only on this branch. The no-confirmation path keeps the
            // fetched status until bookingUpdater handles it.
            refreshedCurrentBooking.status = BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION
            handleOnConfirmationRequired(
                paymentAuthorizationSecret = placedResponse.paymentAuthorizationSecret,
                booking = refreshedCurrentBooking
            )
        } else {
            handleOnConfirmationNotRequired(refreshedCurrentBooking)
        }
    }
}
