package flight

import com.belronex.core.domain.model.address.DomainAddress
import flightcheck.FlightInfoAvailabilityUseCase
import result.Outcome

/** Whether an address is an airport, as the flight details' availability check tells (the address's location types). */
class FlightInfoRepositoryImpl(private val availability: FlightInfoAvailabilityUseCase) : FlightInfoRepository {
    override suspend fun isAirport(address: DomainAddress): Outcome<Boolean> = availability.isAvailable(address)
}
