/*
 * Declares a lifecycle for fetching driver markers around a location: start, restart, read the
 * current list, clear and stop.
 */
package app.selradex

import app.address.DomainCoordinates
import app.map.models.DriverMarkerModel
import kotlinx.coroutines.CoroutineScope

interface SelraDexMeUseCase {

    fun start(scope: CoroutineScope, location: DomainCoordinates)

    fun restart(scope: CoroutineScope)

    fun getDrivers(): List<DriverMarkerModel>

    fun clear()

    fun stop()
}
