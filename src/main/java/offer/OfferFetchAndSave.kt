/*
 * Fetches delivery fleets, saves the first offer of the first fleet to the current not placed
 * booking, and maps each step to a CoverageResult. An Empty fleet result means no coverage. Any
 * other non-success result is reported as a fetch error. A save that returns ErrorResult is
 * reported as a save failure.
 */
package offer

import app.coverage.CoverageResult
import app.error.AppError
import app.booking.offer2.SaveNotPlacedOfferUseCase
import app.booking.offer2.SaveOfferUseCase
import fleet2.FetchDeliveryFleetsUseCase as FetchDeliveryFleetsUseCaseImpl
import fleet2.FetchFleetsUseCase
import app.result.UseCaseResult
import result.Result

class OfferFetchAndSave(
    repository: FetchDeliveryFleetsUseCaseImpl,
    saveUseCase: SaveNotPlacedOfferUseCase
) : OfferFetcher {

    private val repository: FetchFleetsUseCase = repository
    private val saveUseCase: SaveOfferUseCase = saveUseCase

    override suspend fun fetchOffer(): CoverageResult {
        return when (val result = repository.fetchFleets()) {
            is UseCaseResult.Success -> {
                val fleets = result.data.fleets
                // Short-circuit || makes sure fleets[0] is read only when the list is not empty.
                if (fleets.isEmpty() || fleets[0].offers.isEmpty()) {
                    CoverageResult.Error(
                        AppError("No delivery offer found")
                    )
                } else {
                    val offer = fleets[0].offers.first()
                    // A Loading result from saveOffer counts as success, and the chosen offer is
                    // returned.
                    when (saveUseCase.saveOffer(offer)) {
                        is Result.Loading -> CoverageResult.Success(offer)
                        is Result.ErrorResult -> CoverageResult.Error(
                            AppError("Could not save offer to current booking")
                        )
                    }
                }
            }
            is UseCaseResult.Empty -> CoverageResult.NoCoverageError
            else -> CoverageResult.Error(
                AppError("Unable to fetch fleets")
            )
        }
    }
}
