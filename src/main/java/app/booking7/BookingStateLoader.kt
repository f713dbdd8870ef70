/*
 * Runs one suspend step that fetches the initial coordinates and then posts exactly one map-load
 * event. An ErrorOutcome first calls updatePickupMarker(false). The map request is then built from
 * pendingAddressResult, not from the fetch result, so a failed fetch still produces an event.
 */
package app.booking7

import app.address.DomainCoordinates
import app.map.RequestMapLoadEvent
import app.map.models.MapSettingsModel
import result.Outcome
import app.util2.Event

class BookingStateLoader(private val viewModel: BookingViewModel) {

    suspend fun load() {
        val result = viewModel.fetchInitialCoordinates()
        if (result is Outcome.ErrorOutcome) {
            viewModel.updatePickupMarker(false)
        }
        // postValue is used here, so the event reaches observers later on the main thread rather
        // than at once.
        viewModel.mapLoadEvent.postValue(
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
    }

}
