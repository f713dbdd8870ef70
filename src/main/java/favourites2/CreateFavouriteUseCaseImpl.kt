/*
 * Creates a favourite address by choosing its title, building a request body from the address, and
 * sending it to the network data source. Custom favourites take the validated name and fall back
 * to a shortened address description when validation fails or yields an empty string. Other types
 * keep the given name, or use an empty title when none is given. The network result is mapped to
 * success, a limit error or a general error.
 */
package favourites2

import app.favourites5.FavouritesApi
import app.mapping.FavouriteMapper
import app.validation3.TrimmedValidator
import app.validation3.Validator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import favourite.FavouriteResult
import favourites.FavouritesNetworkDataSource
import result.Outcome
import result.Result

class CreateFavouriteUseCaseImpl(
    remoteDataSource: FavouritesNetworkDataSource,
    nameProvider: TrimmedValidator
) : CreateFavouriteUseCase {

    private val remoteDataSource: FavouritesNetworkDataSource = remoteDataSource
    private val nameProvider: Validator = nameProvider

    override suspend fun createFavourite(
        address: DomainAddress,
        type: DomainFavouriteType,
        name: String?
    ): FavouriteResult {

        // Starts as the caller's name; only the branches below replace it.
        var favouriteName = name

        // Fallback name: the trimmed address description, cut to at most 30 characters
        val suggestedName = (address.description
            ?.trim()
            ?.let { it.substring(0, minOf(it.length, 30)) }) ?: ""

        when (type) {
            DomainFavouriteType.CUSTOM -> {
                // The raw name, even null, goes to the validator; ifEmpty checks for emptiness
                // only, so the fallback is used on failure or on an empty success.
                favouriteName = when (val result = nameProvider.validate(name)) {
                    is Outcome.SuccessOutcome -> {
                        result.data.ifEmpty { suggestedName }
                    }
                    is Outcome.ErrorOutcome -> suggestedName
                }
            }
            else -> {
                // A non-null name for a non-custom type is sent as given, without validation or
                // trimming.
                if (name == null) {
                    favouriteName = ""
                }
            }
        }

        val request = FavouriteRequestBody(
            title = favouriteName,
            type = FavouriteMapper.toFavouriteType(type),
            description = address.description,
            latitude = address.coordinates?.latitude,
            longitude = address.coordinates?.longitude,
            types = address.types,
            dispatchAddressId = address.dispatchAddressId
        )
        // Loading counts as success, and the returned favourite is built locally from the inputs
        // rather than from response data.
        return when (val result = remoteDataSource.createFavourite(request)) {
            is Result.Loading ->
                FavouriteResult.Success(
                    DomainFavourite(
                        title = favouriteName,
                        address = address,
                        type = type,
                    )
                )
            is Result.ErrorResult -> {
                // Error code reported when the favourites limit is reached
                if (result.error?.code == "FAVORITE-ADDRESS-SERVICE-05") {
                    FavouriteResult.LimitError(error = result.error)
                } else {
                    // Any other error code, including a null error, becomes a general Error.
                    FavouriteResult.Error(error = result.error)
                }
            }
        }
    }
}
