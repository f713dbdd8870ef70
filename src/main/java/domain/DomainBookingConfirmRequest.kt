/*
 * Wraps the booking id for a confirm request.
 */
package domain

data class DomainBookingConfirmRequest(val bookingId: String)
