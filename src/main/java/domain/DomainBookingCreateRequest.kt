/*
 * Wraps the network CreateUpdateBookingRequestBody for a create request.
 */
package domain

import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody

data class DomainBookingCreateRequest(val requestBody: CreateUpdateBookingRequestBody)
