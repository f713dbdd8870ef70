package app.booking7

import app.map.models.AddressMapMarkerModel

class BookingStateRetryLambda(
    private val viewModel: BookingViewModel,
) : (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override fun invoke(marker: AddressMapMarkerModel): AddressMapMarkerModel {
        return marker.copy(
            onClick = ShowEmptyStateLambda(viewModel)
        )
    }
}
