/*
 * Turns a network Offer into a DomainOffer, or null for a null offer, defaulting missing id and
 * name to empty, seats to zero and booking fee to false.
 */
package app.mapping

import com.belronex.core.data.model.offer.Offer
import domain.DomainOffer
import fieldmodel.VehicleType

object OfferMapper {
    /**
     * An unmatched vehicle type value falls back to REGULAR.
     */
    fun toDomainOffer(offer: Offer?) = offer?.let {
        DomainOffer(
            null,
            id = offer.id ?: "",
            name = offer.name ?: "",
            seats = offer.properties?.seats ?: 0,
            vehicleType = VehicleType.values().firstOrNull { it.value == offer.properties?.vehicleType } ?: VehicleType.REGULAR,
            alias = offer.properties?.vehicleAlias,
            eta = offer.eta?.duration,
            fleetId = offer.fleetId,
            fleetName = offer.properties?.companyName,
            iconUrl = offer.properties?.iconUrl,
            isBookingFeeApplied = offer.isBookingFeeApplied ?: false
        )
    }
}
