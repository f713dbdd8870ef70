/*
 * Holds the booking id, whether payment confirmation is needed, and an optional authorization
 * secret.
 */
package domain

data class DomainBookingRequestResponse(val bookingId: String, val isPaymentConfirmationRequired: Boolean, val paymentAuthorizationSecret: String?)
