/*
 * Implements address search by forwarding each query to a booking API, together with the language
 * of the device's current default locale.
 */
package address.search

import app.booking8.BookingApi
import com.belronex.core.domain.model.address.DomainAddress
import java.util.Locale
import addressdata.AddressRepositoryFactory
import result.Outcome

class LocalizedAddressSearch(api: AddressRepositoryFactory) : AddressSearchService {
    /**
     * The factory argument is kept under its BookingApi type, so only BookingApi members are
     * reachable here.
     */
    private val api: BookingApi = api

    override suspend fun searchAddress(query: String): Outcome<DomainAddress> =
        api.searchAddresses(query = query, language = Locale.getDefault().language)
}
