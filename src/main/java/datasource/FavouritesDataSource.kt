/*
 * Declares favourite operations: fetch returns an Outcome with the response, while create, edit
 * and delete return a Result.
 */
package datasource

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import model.FavouritesResponse
import result.Outcome
import result.Result

interface FavouritesDataSource {
    suspend fun fetchFavourites(maxPerPage: Int): Outcome<FavouritesResponse>

    suspend fun createFavourite(favouriteRequestBody: FavouriteRequestBody): Result

    /**
     * Delete and edit address a favourite by its string id.
     */
    suspend fun deleteFavourite(favouriteId: String): Result

    suspend fun editFavourite(favouriteId: String, favouriteRequestBody: FavouriteRequestBody): Result
}
