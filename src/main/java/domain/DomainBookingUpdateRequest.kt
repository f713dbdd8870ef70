/*
 * Pairs a booking id with the same body type used for creation.
 */
package domain

import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody

data class DomainBookingUpdateRequest(
    val bookingId: String,
    val requestBody: CreateUpdateBookingRequestBody
)
