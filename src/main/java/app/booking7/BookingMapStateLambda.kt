/*
 * Copies a marker so that it shows an ETA chip filled from pendingRequestId at call time, and sets
 * isGooglePlusCode to false; every other field is kept.
 */
package app.booking7

import app.map.models.AddressMapMarkerModel
import app.map.models.MapMarkerChipEtaModel

class BookingMapStateLambda(
    private val viewModel: BookingViewModel,
) : (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override fun invoke(marker: AddressMapMarkerModel): AddressMapMarkerModel {
        return marker.copy(
            chip = MapMarkerChipEtaModel(
                canShow = true,
                eta = viewModel.pendingRequestId
            ),
            isGooglePlusCode = false
        )
    }
}
