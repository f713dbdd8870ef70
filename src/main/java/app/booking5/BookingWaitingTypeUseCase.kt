/*
 * Contract for reading the current booking's passenger waiting-time type as an Outcome.
 */
package app.booking5

import domain.TipLoadResult as WaitingType
import result.Outcome

interface BookingWaitingTypeUseCase {
    suspend fun getWaitingType(): Outcome<WaitingType>
}
