/*
 * Emits the given map model into the view model's _events stream.
 */
package app.booking7

import app.map.models.MapModel

internal suspend fun BookingViewModel.updateMapState(mapModel: MapModel) {
    _events.emit(mapModel)
}
