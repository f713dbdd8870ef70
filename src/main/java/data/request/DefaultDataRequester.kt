/*
 * Serves the untyped data fetch by asking the recents data source, used as a coupon fetcher, for
 * offer coupons with a limit of five.
 */
package data.request

import app.offer.contract.OfferCouponFetcher
import recents.RecentsNetworkDataSource

class DefaultDataRequester(fetcher: RecentsNetworkDataSource) : DataRequester {
    /**
     * Kept under the OfferCouponFetcher type, so only coupon fetching is reachable.
     */
    private val fetcher: OfferCouponFetcher = fetcher

    override suspend fun fetchData(): Any =
        fetcher.fetchCouponsForOffer(limit = 5)
}
