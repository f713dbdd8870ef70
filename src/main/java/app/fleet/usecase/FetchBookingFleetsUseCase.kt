/*
 * Groups what a booking's fleet fetch depends on: the current booking use case, the current fleets
 * repository and the fleet network data source. It declares no methods.
 */
package app.fleet.usecase

import app.booking3.CurrentBookingUseCase
import app.fleet.current.CurrentFleetsRepository
import app.fleet.data.FleetNetworkDataSource

class FetchBookingFleetsUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val currentFleetsRepository: CurrentFleetsRepository,
    val fleetNetworkDataSource: FleetNetworkDataSource,
)
