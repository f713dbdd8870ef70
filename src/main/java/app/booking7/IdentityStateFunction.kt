/*
 * Marker-state transform that returns its input unchanged, a no-op where a transform is required.
 */
package app.booking7

import app.map.models.AddressMapMarkerModel

internal object IdentityStateFunction :
    (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override fun invoke(markerState: AddressMapMarkerModel): AddressMapMarkerModel = markerState
}
