/*
 * Turns a DomainFavourite into a FavouriteRequestBody and sends it to the favourites data source
 * under the favourite's id. A missing id stops the call with an ErrorResult before anything is
 * sent. For CUSTOM favourites the name goes through the validator and falls back to a name taken
 * from the address. Other types keep their name as given.
 */
package app.favourites4

import app.error.AppError
import app.favourites5.FavouritesApi
import app.mapping.FavouriteMapper
import app.validation3.TrimmedValidator
import app.validation3.Validator
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourites.FavouritesNetworkDataSource
import result.Outcome
import result.Result

internal class EditFavouriteUseCaseImpl(
    favouritesDataSource: FavouritesNetworkDataSource,
    nameValidator: TrimmedValidator
) : EditFavouriteUseCase {

    private val favouriteRepository: FavouritesNetworkDataSource = favouritesDataSource
    private val nameStore: Validator = nameValidator

    override suspend fun editFavourite(favourite: DomainFavourite): Result {
        val favouriteId = favourite.id
            ?: return Result.ErrorResult(AppError("Missing required favourite id"))

        // The description is trimmed first and then cut to its first 30 characters, so a
        // 45-character description keeps only 30. A null description gives an empty string.
        val normalizedAddressName = favourite.address.description?.trim()?.take(30).orEmpty()
        val favouriteName = when (favourite.type) {
            DomainFavouriteType.CUSTOM -> {
                // A failed validation and an empty validated name both fall back to the
                // address-derived name, so a CUSTOM favourite with a blank name and no description
                // ends up with an empty name.
                when (val validationResult = nameStore.validate(favourite.name)) {
                    is Outcome.ErrorOutcome -> normalizedAddressName
                    is Outcome.SuccessOutcome -> validationResult.data.ifEmpty { normalizedAddressName }
                }
            }

            else -> favourite.name
        }

        // The address field carries the full description, not the trimmed and shortened one used
        // for the name.
        val data = FavouriteRequestBody(
            name = favouriteName,
            favouriteLocationType = FavouriteMapper.toFavouriteType(favourite.type),
            address = favourite.address.description,
            lat = favourite.address.coordinates?.latitude,
            lon = favourite.address.coordinates?.longitude,
            addressType = favourite.address.types,
            dispatchAddressId = favourite.address.dispatchAddressId,
        )
        // A null reply from the data source is reported with the same message as the missing-id
        // case.
        return favouriteRepository.addFavourite(favouriteId, data)
            ?: Result.ErrorResult(AppError("Missing required favourite id"))
    }
}
