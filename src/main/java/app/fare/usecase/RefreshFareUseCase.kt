/*
 * Pairs the current booking repository with a FareRequester and declares no methods here.
 */
package app.fare.usecase

import app.fare.request.FareRequester
import repository.CurrentBookingRepository

class RefreshFareUseCase(
    val currentBookingRepository: CurrentBookingRepository,
    val fareRequester: FareRequester,
)
