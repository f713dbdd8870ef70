/*
 * Declares a suspending fare lookup for a given offer and list of request strings.
 */
package app.fare.usecase

import domain.DomainOffer
import fare2.Fare
import result.Outcome

interface OfferFareUseCase {
    suspend fun fetchFare(offer: DomainOffer, requestList: List<String>): Outcome<Fare>
}
