package app.prebooking

import com.belronex.core.domain.model.address.DomainAddress
import domain.Booking2

/** A booking's stops, under the name the edit's add-stop action ([AddViaRef]) reads them. */
val Booking2.addresses: List<DomainAddress>? get() = viaAddresses

/** A copy of the booking with [addresses] as its stops. */
fun Booking2.copy(addresses: List<DomainAddress>?): Booking2 = copy(viaAddresses = addresses)
