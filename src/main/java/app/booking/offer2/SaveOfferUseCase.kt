/*
 * Suspending contract for saving an optional offer, with the outcome given as a Result.
 */
package app.booking.offer2

import domain.DomainOffer
import result.Result

interface SaveOfferUseCase {
    suspend fun saveOffer(offer: DomainOffer?): Result
}
