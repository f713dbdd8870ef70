package flightcheck

import com.belronex.core.domain.model.address.DomainAddress
import result.Outcome

/**
 * Flight details can be given when the pickup is an airport (the address's place types name it).
 */
class FlightInfoAvailabilityUseCase {
    suspend fun isAvailable(pickup: DomainAddress?): Outcome<Boolean> =
        Outcome.SuccessOutcome(pickup?.types?.contains("airport") == true)
}
