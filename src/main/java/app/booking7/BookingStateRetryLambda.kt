/*
 * Replaces a marker's click handler with ShowEmptyStateLambda, so a tap on the marker posts the
 * pickup map pin selected event.
 */
package app.booking7

import app.map.models.AddressMapMarkerModel
import app.map.models.MapMarkerOnClickListener

class BookingStateRetryLambda(
    private val viewModel: BookingViewModel,
) : (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override fun invoke(marker: AddressMapMarkerModel): AddressMapMarkerModel {
        return marker.copy(
            onClick = MapMarkerOnClickListener(ShowEmptyStateLambda(viewModel))
        )
    }
}
