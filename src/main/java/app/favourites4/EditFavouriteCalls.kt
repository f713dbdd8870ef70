package app.favourites4

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FavouriteType
import favourites.FavouritesNetworkDataSource
import result.Result

// The favourites data source and request body under the names the edit-favourite use case calls them by.

/** Saves the changes to the favourite [favouriteId] (`PATCH v1/favorites/{id}`). */
internal suspend fun FavouritesNetworkDataSource.addFavourite(favouriteId: String, body: FavouriteRequestBody): Result =
    editFavourite(favouriteId, body)

/** A favourite's request body under the argument names the edit-favourite use case passes. */
internal fun FavouriteRequestBody(
    name: String?,
    favouriteLocationType: FavouriteType?,
    address: String?,
    lat: Double?,
    lon: Double?,
    addressType: List<String>?,
    dispatchAddressId: String?,
): FavouriteRequestBody = FavouriteRequestBody(
    name = name,
    type = favouriteLocationType,
    address = address,
    latitude = lat,
    longitude = lon,
    locationTypes = addressType,
    dispatchAddressId = dispatchAddressId,
)
