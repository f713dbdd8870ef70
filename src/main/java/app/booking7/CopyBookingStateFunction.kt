/*
 * Turns a marker state into a hidden, location-only, non-plus-code copy; other fields keep their
 * values.
 */
package app.booking7

import app.map.models.AddressMapMarkerModel

internal object CopyBookingStateFunction :
    (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override fun invoke(markerState: AddressMapMarkerModel): AddressMapMarkerModel =
        markerState.copy(isVisible = false, isLocationOnly = true, isGooglePlusCode = false)
}
