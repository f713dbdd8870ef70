package app.booking7

import app.map.models.MapModel

private suspend fun BookingViewModel.updateMapState(mapModel: MapModel) {
    mapState.emit(mapModel)
}
