/*
 * Declares a suspend lookup that turns latitude and longitude into a single address outcome.
 */
package address2

import com.belronex.core.domain.model.address.DomainAddress
import result.Outcome

interface FetchAddressForCoordinatesUseCase {
    suspend fun fetchAddress(latitude: Double, longitude: Double): Outcome<DomainAddress>
}
