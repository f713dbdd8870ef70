/*
 * Holds one optional address, null by default, for the current active booking.
 */
package domain

import com.belronex.core.domain.model.address.DomainAddress

data class DomainCurrentActiveBooking(
   val addresses: DomainAddress?  = null
)
