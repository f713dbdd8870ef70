/*
 * Contract for saving an address as a typed favourite with an optional name.
 */
package favourites2

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourite.FavouriteResult

interface CreateFavouriteUseCase {
    suspend fun createFavourite(address: DomainAddress, type: DomainFavouriteType, name: String?): FavouriteResult
}
