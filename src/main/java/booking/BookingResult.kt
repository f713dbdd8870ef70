/*
 * Models every outcome a booking attempt can report as one sealed hierarchy: a confirmed booking,
 * a payment authorization step, an input still required, or an error variant. Most error variants
 * wrap an AppError, which is nullable in some variants and required in others, so handlers must
 * null-check per variant.
 */
package booking

import app.error.AppError
import domain.Booking2

sealed class BookingResult {

    /**
     * Authorization step that carries the client secret needed to authorize, with a payment method
     * id that may be absent.
     */
    data class AuthorizationRequired(val authorizationClientSecret: String, val paymentMethodId: String?) :
        BookingResult()

    data class BookingConfirmed(val domainBooking: Booking2) : BookingResult()

    data class BookingCountValidationError(val error: AppError?) : BookingResult()

    data class BookingCouponValidationError(val error: AppError?) : BookingResult()

    data class BookingDateValidationError(val error: AppError?) : BookingResult()

    data class BookingDispatchError(val error: AppError?) : BookingResult()

    /**
     * Unlike the other errors, it pairs a required AppError with a booking, which may be null.
     */
    data class BookingPaymentRequiresActionError(val error: AppError, val booking: Booking2?) :
        BookingResult()

    data class CustomFieldsError(val error: AppError?) : BookingResult()

    data class DuplicateBookingError(val error: AppError?) : BookingResult()

    data class DuplicateBookingNotAcknowledgedError(val error: AppError?) : BookingResult()

    data class Error(val error: AppError) : BookingResult()

    data class FullyBookedError(val error: AppError) : BookingResult()

    data class NoCashAllowedError(val error: AppError?) : BookingResult()

    data class NoDriverAvailableError(val error: AppError?) : BookingResult()

    data class PairingError(val error: AppError?) : BookingResult()

    data class PaymentMethodNotAllowedError(val error: AppError) : BookingResult()

    data class PickupTimeUpdateTooFarIntoTheFutureError(val error: AppError) : BookingResult()

    data class PickupTimeUpdateTooSoonError(val error: AppError) : BookingResult()

    data class PreAuthAmountTooLargeError(val error: AppError) : BookingResult()

    /**
     * These payload-free outcomes each name an input that must still be supplied.
     */
    data object RequiresCustomFields : BookingResult()

    data object RequiresFlightInfo : BookingResult()

    data object RequiresNativePay : BookingResult()

    data object RequiresPaymentMethod : BookingResult()

    /**
     * A plain class rather than a data object, so each instance is equal only to itself.
     */
    class UnknownResult : BookingResult()

    data class TravelRulesError(val error: AppError?) : BookingResult()
}
