/*
 * A use case whose only dependency is the current fleets repository; it has no methods.
 */
package app.fleet.observe

import app.fleet.current.CurrentFleetsRepository

class ObserveFleetsUseCase(
    val currentFleetsRepository: CurrentFleetsRepository,
)
