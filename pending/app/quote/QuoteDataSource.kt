package app.quote

import app.address.DomainCoordinates
import domain.DomainFleets
import domain.DriverDetailsViewModel
import result.Outcome

interface QuoteDataSource {
    @Suppress("LongParameterList")
    suspend fun fetchQuote(driverDetailsViewModel: DriverDetailsViewModel,
                           pickup: DomainCoordinates,
                           destination: DomainCoordinates,
                           pickupDisplayName: String,
                           destinationDisplayName: String,
                           fleetType: String,
                           paymentAccount: String?): Outcome<DomainFleets>
}
