/*
 * Declares a suspending, argument-free lookup that yields a fare wrapped in an Outcome.
 */
package app.fare.usecase

import fare2.Fare
import result.Outcome

interface CurrentBookingFareUseCase {
    suspend fun fetchFare(): Outcome<Fare>
}
