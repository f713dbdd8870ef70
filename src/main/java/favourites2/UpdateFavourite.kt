package favourites2

import favourites.FavouritesNetworkDataSource

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import result.Result

/** Saves a new favourite (`POST v1/favorites`), under the name the create-favourite use case calls. */
suspend fun FavouritesNetworkDataSource.updateFavourite(favouriteRequestBody: FavouriteRequestBody): Result =
    createFavourite(favouriteRequestBody)
