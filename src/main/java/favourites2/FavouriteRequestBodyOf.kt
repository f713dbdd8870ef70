package favourites2

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

// The create-favourite use case's models under the argument names it passes.

/** A favourite's request body under the argument names the create-favourite use case passes. */
fun FavouriteRequestBody(
    title: String?,
    type: FavouriteType?,
    description: String?,
    latitude: Double?,
    longitude: Double?,
    types: List<String>?,
    dispatchAddressId: String?,
): FavouriteRequestBody = FavouriteRequestBody(
    name = title,
    type = type,
    address = description,
    latitude = latitude,
    longitude = longitude,
    locationTypes = types,
    dispatchAddressId = dispatchAddressId,
)

/** The saved favourite under the argument names the create-favourite use case passes (its title is its name). */
fun DomainFavourite(title: String?, address: DomainAddress, type: DomainFavouriteType): DomainFavourite =
    DomainFavourite(name = title.orEmpty(), address = address, type = type)
