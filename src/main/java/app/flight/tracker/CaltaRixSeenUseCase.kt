/*
 * A use case whose only dependency is a CurrentValueRepository; it declares no methods.
 */
package app.flight.tracker

import app.common.current.CurrentValueRepository

class CaltaRixSeenUseCase(
    val currentRepository: CurrentValueRepository,
)
