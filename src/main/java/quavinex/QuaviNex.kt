/*
 * Contract for fetching booking fields by booking reference and last name.
 */
package quavinex

import domain2.DomainFields
import result.Outcome

interface QuaviNex {
    suspend fun fetchBooking(bookingReference: String, lastName: String): Outcome<DomainFields>
}
