/*
 * Holds the current-value repository it is given; it has no methods.
 */
package app.rating.ids

import app.common.current.CurrentValueRepository

class RatedBookingIdsUseCase(
    val currentRatedBookingIdsRepository: CurrentValueRepository,
)
