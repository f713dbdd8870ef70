/*
 * A use case that holds a CurrentValueRepository and declares no methods of its own.
 */
package app.eta

import app.common.current.CurrentValueRepository

class ObserveEtaUseCase(
    val currentEtaRepository: CurrentValueRepository,
)
