/*
 * Groups what a fare fetch depends on: the current booking, a PaymentGateway held as the current
 * fare repository, the fare data source and a clock. It declares no methods.
 */
package app.fare.usecase

import app.fare.FareNetworkDataSource
import app.time.ClockModule
import payment2.PaymentGateway
import repository.CurrentBookingRepository

class FetchFareUseCase(
    val currentBookingRepository: CurrentBookingRepository,
    val currentFareRepository: PaymentGateway,
    val fareNetworkDataSource: FareNetworkDataSource,
    val clock: ClockModule,
)
