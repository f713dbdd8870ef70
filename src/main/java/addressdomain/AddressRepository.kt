/*
 * Contract for looking up addresses at a coordinate and zoom level.
 */
package addressdomain

import app.address.DomainAddressList
import result.Outcome

interface AddressRepository {
    suspend fun fetchAddresses(lang: String, latitude: Double, longitude: Double, zoomLevel: Int): Outcome<DomainAddressList>
}
