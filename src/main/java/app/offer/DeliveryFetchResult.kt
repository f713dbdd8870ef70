package app.offer

import app.coverage.CoverageResult

/** The delivery offer's fetch result (OfferFetchAndSave.fetchOffer) under the names FetchOfferCoroutine gives its cases. */
object DeliveryFetchResult {
    typealias CoverageSuccess = CoverageResult.Success
    typealias NoCoverageError = CoverageResult.NoCoverageError
    typealias CoverageError = CoverageResult.Error
}
