/*
 * Decides whether to ask for flight info: Invalid when the pickup address is an airport and the
 * flag source does not hold true, otherwise Missing. Both the airport lookup and the flag read
 * return Outcome results, and any error outcome counts as false.
 */
package app.validation.booking

import app.fields.FieldResult
import com.belronex.core.domain.model.address.DomainAddress
import data.flags.BooleanStateSource
import data.store.StateSource
import domain.Booking2 as Booking
import flight.FlightInfoRepository
import flight.FlightInfoRepositoryImpl
import result.Outcome

internal class ShouldRequestFlightInfoUseCase(
    flightInfoRepository: FlightInfoRepositoryImpl,
    canRequestFlow: BooleanStateSource,
) : BookingValidationRule {
    private val flightInfoRepository: FlightInfoRepository = flightInfoRepository
    private val canRequestFlow: StateSource<Boolean> = canRequestFlow

    override suspend fun shouldRequest(booking: Booking): FieldResult =
        if (canRequest(booking)) {
            FieldResult.Invalid
        } else FieldResult.Missing

    suspend fun canRequest(value: Booking): Boolean {
        // The state is read even when the address is not an airport
        val isAirport = value.pickupAddress?.isAirport() == true
        val state = canRequestFlow.getState().let {
            when (it) {
                is Outcome.SuccessOutcome -> it.data
                is Outcome.ErrorOutcome -> false
            }
        }
        // Example: an airport pickup with state false gives true, so shouldRequest returns
        // Invalid; state true, a non-airport address or a null pickup gives false.
        val req = isAirport && !state
        return req
    }

    private suspend fun DomainAddress.isAirport(): Boolean =
        when (val result = flightInfoRepository.isAirport(this)) {
            is Outcome.SuccessOutcome -> result.data
            is Outcome.ErrorOutcome -> false
        }
}
