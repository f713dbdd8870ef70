/*
 * Declares one suspending address search whose result comes back as a DomainAddress wrapped in an
 * Outcome.
 */
package address.search

import com.belronex.core.domain.model.address.DomainAddress
import result.Outcome

interface AddressSearchService {
    suspend fun searchAddress(query: String): Outcome<DomainAddress>
}
