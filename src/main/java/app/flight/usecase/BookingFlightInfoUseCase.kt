/*
 * Declares a suspending contract returning domain flight info wrapped in an Outcome.
 */
package app.flight.usecase

import app.flight.DomainFlightInfo
import result.Outcome

interface BookingFlightInfoUseCase {
    suspend fun fetchFlightInfo(): Outcome<DomainFlightInfo>
}
