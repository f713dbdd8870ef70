/*
 * Maps favourites between the network and domain models. Missing id, name or address text become
 * empty strings, and coordinates are built through letIfBothNonNull from the separate latitude and
 * longitude fields.
 */
package app.mapping

import app.address.DomainCoordinates
import app.util2.letIfBothNonNull
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

object FavouriteMapper {

    fun toDomainFavourite(networkFavourite: Favourite) =
        DomainFavourite(
            id = networkFavourite.id ?: "",
            name = networkFavourite.name ?: "",
            address = DomainAddress(
                description = networkFavourite.address ?: "",
                coordinates = letIfBothNonNull(
                    networkFavourite.latitude,
                    networkFavourite.longitude
                ) { latitude, longitude ->
                    DomainCoordinates(latitude, longitude)
                },
                types = networkFavourite.locationTypes,
                dispatchAddressId = networkFavourite.dispatchAddressId
            ),
            type = when (networkFavourite.type) {
                // Any network type other than HOME or WORK, including null, falls back to CUSTOM.
                FavouriteType.HOME -> DomainFavouriteType.HOME
                FavouriteType.WORK -> DomainFavouriteType.WORK
                else -> DomainFavouriteType.CUSTOM
            }
        )

    /**
     * The reverse mapping is exhaustive over the three domain types, so a favourite read as CUSTOM
     * from an unknown or null type is written back as FavouriteType.CUSTOM.
     */
    fun toFavouriteType(domainFavouriteType: DomainFavouriteType): FavouriteType = when (domainFavouriteType) {
        DomainFavouriteType.HOME -> FavouriteType.HOME
        DomainFavouriteType.WORK -> FavouriteType.WORK
        DomainFavouriteType.CUSTOM -> FavouriteType.CUSTOM
    }
}
