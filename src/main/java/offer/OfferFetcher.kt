/*
 * Contract for getting an offer and reporting its coverage as a CoverageResult.
 */
package offer

import app.coverage.CoverageResult

interface OfferFetcher {
    suspend fun fetchOffer(): CoverageResult
}
