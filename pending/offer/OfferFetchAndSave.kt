package offer

import app.coverage.CoverageResult
import app.error.AppError
import app.booking.offer2.SaveNotPlacedOfferUseCase
import app.booking.offer2.SaveOfferUseCase
import fleet2.FetchDeliveryFleetsUseCaseImpl
import fleet2.FetchFleetsUseCase
import app.result.UseCaseResult
import mz.y_2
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
                val fleets = result.data.items
                if (fleets.isEmpty() || fleets[0].offers.isEmpty()) {
                    CoverageResult.CoverageError(
                        AppError("No delivery offer found")
                    )
                } else {
                    val offer = y_2.C0(fleets[0].offers)
                    when (saveUseCase.saveOffer(offer)) {
                        is Result.Loading -> CoverageResult.CoverageSuccess(offer)
                        is Result.ErrorResult -> CoverageResult.CoverageError(
                            AppError("Could not save offer to current booking")
                        )
                    }
                }
            }
            is UseCaseResult.Empty -> CoverageResult.NoCoverageError
            else -> CoverageResult.CoverageError(
                AppError("Unable to fetch fleets")
            )
        }
    }
}
