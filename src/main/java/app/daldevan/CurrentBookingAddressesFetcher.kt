/*
 * Contract for fetching the current booking's addresses, wrapped in an Outcome.
 */
package app.daldevan

import domain.DomainBookingAddresses
import result.Outcome

interface CurrentBookingAddressesFetcher {
    suspend fun fetchAddresses(): Outcome<DomainBookingAddresses>
}
