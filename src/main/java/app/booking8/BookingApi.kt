/*
 * Declares suspending address lookups that return Outcome results. They cover a text search for
 * one address, nearby addresses around a point, and suggestions for a query.
 */
package app.booking8

import app.address.DomainAddressList
import app.address.DomainAddressSuggestionList
import com.belronex.core.domain.model.address.DomainAddress
import result.Outcome

interface BookingApi {
    suspend fun searchAddresses(query: String, language: String): Outcome<DomainAddress>
    suspend fun nearbyAddresses(
        id: String,
        latitude: Double,
        longitude: Double,
        radius: Int?
    ): Outcome<DomainAddressList>
    /**
     * Unlike nearbyAddresses, this call takes optional coordinates.
     */
    suspend fun addressSuggestions(
        query: String,
        language: String,
        country: String,
        latitude: Double?,
        longitude: Double?
    ): Outcome<DomainAddressSuggestionList>
}
