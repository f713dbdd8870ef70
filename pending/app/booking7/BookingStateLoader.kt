package app.booking7

import app.address.DomainCoordinates
import app.map.RequestMapLoadEvent
import app.map.models.MapSettingsModel
import app.result.Result
import app.util2.Event

class BookingStateLoader(private val viewModel: BookingViewModel) {

    suspend fun load() {
        val result = viewModel.resolvePickupAddress()
        if (result is Result.ErrorResult) {
            viewModel.updatePickupMarker(hasError = false)
        }
        viewModel.mapLoadEvents.postValue(
            Event(
                viewModel.pendingAddressResult?.coordinates?.let {
                    RequestMapLoadEvent(
                        MapSettingsModel(
                            currentLocationEnabled = false,
                            shouldSetDefaultZoom = true,
                            gestureEnabled = false,
                            initialCoordinates =
                                DomainCoordinates(
                                    it.latitude, it.longitude
                                ),
                            shouldRecenter = false
                        )

                    )
                } ?: RequestMapLoadEvent(null)
            )
        )
        viewModel.mapZoom = viewModel.zoomProvider.getZoom()
    }

}
