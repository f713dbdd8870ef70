/*
 * Deletes a favourite through the network data source, using the favourite's id as the key.
 */
package app.favourites3

import app.error.AppError
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.FavouritesNetworkDataSource
import result.Result

class DeleteFavouriteUseCaseImpl(repository: FavouritesNetworkDataSource) :
    DeleteFavouriteUseCase {
    private val repository: FavouritesNetworkDataSource = repository

    override suspend fun deleteFavourite(domainFavourite: DomainFavourite): Result {

        // With a null id no network call is made, and an ErrorResult is returned instead.
        return domainFavourite.id?.let {
            repository.deleteFavourite(it)
        } ?: Result.ErrorResult(AppError(message = "Unable to delete a favourite without an id."))
    }
}
