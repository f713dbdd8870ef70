/*
 * Copies a marker with isGooglePlusCode set to true and leaves every other field as it was.
 */
package app.booking7

import app.map.models.AddressMapMarkerModel

object BookingStateHideLambda : (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override fun invoke(marker: AddressMapMarkerModel): AddressMapMarkerModel {
        return marker.copy(
            isGooglePlusCode = true
        )
    }
}
