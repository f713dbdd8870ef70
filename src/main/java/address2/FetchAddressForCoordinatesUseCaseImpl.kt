/*
 * Resolves coordinates to a single address by asking the repository for suggestions in the
 * device's default language and keeping only the first one.
 */
package address2

import addressdata.AddressRepositoryFactory
import addressdomain.AddressRepository
import app.error.AppError
import com.belronex.core.domain.model.address.DomainAddress
import result.Outcome
import java.util.Locale

class FetchAddressForCoordinatesUseCaseImpl(
    repositoryFactory: AddressRepositoryFactory
) : FetchAddressForCoordinatesUseCase {

    /**
     * The factory object itself is used as the repository, so its type must already be an
     * AddressRepository.
     */
    private val repository: AddressRepository = repositoryFactory

    override suspend fun fetchAddress(latitude: Double, longitude: Double): Outcome<DomainAddress> = repository.fetchAddresses(
        lang = Locale.getDefault().language,
        latitude = latitude,
        longitude = longitude,
        zoomLevel = 1
    ).let { result ->
        if (result is Outcome.SuccessOutcome) {
            // Only the first suggestion is kept; an empty list gives the same "no address" error
            // as a failed fetch, so callers cannot tell the two apart.
            result.data.suggestions.firstOrNull()?.let { Outcome.SuccessOutcome(it) } ?: Outcome.ErrorOutcome(error = AppError("no address"))
        } else {
            Outcome.ErrorOutcome(error = AppError("no address"))
        }
    }
}
