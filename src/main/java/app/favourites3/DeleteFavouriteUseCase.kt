/*
 * Contract for deleting a saved favourite and reporting success or failure as a Result.
 */
package app.favourites3

import com.belronex.core.domain.model.favourites.DomainFavourite
import result.Result

interface DeleteFavouriteUseCase {
    suspend fun deleteFavourite(domainFavourite: DomainFavourite): Result
}
