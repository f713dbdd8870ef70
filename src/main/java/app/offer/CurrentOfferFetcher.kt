package app.offer

import domain.DomainOffer
import result.Outcome

/**
 * Interface for fetching available offers.
 *
 */
interface CurrentOfferFetcher {

    /**
     * Suspends and returns the current offer from the [Outcome].
     * @param offerName to be compared during lookup of available offer(s)
     */
    suspend fun fetchOffer(offerName: String): Outcome<DomainOffer>

}
