/*
 * Wraps the booking id for a cancel request.
 */
package domain

data class DomainBookingCancelRequest(val bookingId: String)
