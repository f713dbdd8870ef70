/*
 * Functional contract that fetches DomainRecents for an offer, taking an optional nullable limit.
 */
package app.offer.contract

import domain.recents.DomainRecents
import result.Outcome

fun interface OfferCouponFetcher {
    suspend fun fetchCouponsForOffer(limit: Int?): Outcome<DomainRecents>
}
