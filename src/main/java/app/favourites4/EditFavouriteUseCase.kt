/*
 * Suspending contract for editing a favourite, returning a Result.
 */
package app.favourites4

import com.belronex.core.domain.model.favourites.DomainFavourite
import result.Result

interface EditFavouriteUseCase {
    suspend fun editFavourite(favourite: DomainFavourite): Result
}
