/*
 * Declares suspending operations to fetch, add, update and remove favourites, each returning a
 * nullable Result.
 */
package app.favourites5

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import result.Result

interface FavouritesApi {

    suspend fun fetchFavourites(userId: String): Result?

    suspend fun addFavourite(userId: String, body: FavouriteRequestBody): Result?

    suspend fun updateFavourite(body: FavouriteRequestBody): Result?

    suspend fun removeFavourite(favouriteId: Int): Result?

}
