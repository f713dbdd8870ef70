/*
 * Adapts FavouritesApi to the FavouritesDataSource contract by running every request through
 * ApiHolder.safeCall and turning the NetworkResult into an Outcome or Result. Fetching maps the
 * response's home, work and custom entries to domain favourites with FavouriteMapper. Create, edit
 * and delete share one pattern: success maps to Result.Loading, a NetworkError keeps its converted
 * cause, and any other variant becomes an AppError with a fixed message.
 */
package favourites

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import datasource.FavouritesDataSource
import app.error.AppError
import app.support.BookingLogHelper.toAppError
import app.mapping.FavouriteMapper
import model.FavouritesResponse
import app.util2.ApiHolder
import app.util2.NetworkResult
import result.Outcome
import result.Result

/**
 * The holder exposes the Retrofit interface as api.api and wraps each call in safeCall.
 */
class FavouritesNetworkDataSource(private val api: ApiHolder<FavouritesApi>): FavouritesDataSource {
    override suspend fun fetchFavourites(maxPerPage: Int): Outcome<FavouritesResponse> {
        // Only the first page is requested.
        return when (val result = api.safeCall { api.api.fetchFavourites(0, maxPerPage) }) {
            is NetworkResult.NetworkSuccess -> {
                // A success with no body is reported as an error, not as an empty response.
                result.data?.let {
                    // Entries with a null or blank id are dropped: home and work become null, and
                    // customs keeps only valid ids. For example, customs with ids "a", "" and null
                    // yield one favourite, and absent customs give an empty list.
                    Outcome
                        .SuccessOutcome(
                            FavouritesResponse(
                                home = it.home?.takeIf { !it.id.isNullOrBlank() }?.let(FavouriteMapper::toDomainFavourite),
                                work = it.work?.takeIf { !it.id.isNullOrBlank() }?.let(FavouriteMapper::toDomainFavourite),
                                customs = it.customs?.filter { !it.id.isNullOrBlank() }?.map(FavouriteMapper::toDomainFavourite) ?: emptyList()
                            )
                        )
                } ?: Outcome.ErrorOutcome(AppError("network error - unexpected null response body"))
            }
            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(result.error.toAppError())
            else -> Outcome.ErrorOutcome(AppError("network error - unable to fetch favourites"))
        }
    }

    /**
     * Success returns Result.Loading rather than the created favourite, so callers have to fetch
     * again to see it.
     */
    override suspend fun createFavourite(favouriteRequestBody: FavouriteRequestBody): Result {
        return when (val result = api.safeCall { api.api.createFavourite(favouriteRequestBody) }) {
            is NetworkResult.NetworkSuccess -> Result.Loading
            is NetworkResult.NetworkError -> Result.ErrorResult(result.error.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to create favourite"))
        }
    }

    /**
     * Follows the same result mapping as createFavourite, with its own fallback message.
     */
    override suspend fun deleteFavourite(favouriteId: String): Result {
        return when (val result = api.safeCall { api.api.deleteFavourite(favouriteId) }) {
            is NetworkResult.NetworkSuccess -> Result.Loading
            is NetworkResult.NetworkError -> Result.ErrorResult(result.error.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to delete favourite"))
        }
    }

    /**
     * The id goes in the path and the changed fields in the body; results map as in
     * createFavourite.
     */
    override suspend fun editFavourite(favouriteId: String, favouriteRequestBody: FavouriteRequestBody): Result {
        return when (val result = api.safeCall { api.api.editFavourite(favouriteId, favouriteRequestBody) }) {
            is NetworkResult.NetworkSuccess -> Result.Loading
            is NetworkResult.NetworkError -> Result.ErrorResult(result.error.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to edit favourite"))
        }
    }
}
