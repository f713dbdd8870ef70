/*
 * Loads recent addresses from RecentsApi and maps them to domain recents. A successful response is
 * filtered and converted entry by entry. A null body, a NetworkError or any other outcome becomes
 * an ErrorOutcome carrying an AppError.
 */
package recents

import app.error.AppError
import app.support.BookingLogHelper.toAppError
import app.offer.contract.OfferCouponFetcher
import app.address.DomainCoordinates
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.domain.model.address.DomainAddress
import domain.recents.DomainRecent
import domain.recents.DomainRecents
import result.Outcome

class RecentsNetworkDataSource(private val service: ApiHolder<RecentsApi>) : OfferCouponFetcher {

    override suspend fun fetchCouponsForOffer(limit: Int?): Outcome<DomainRecents> =
        when (val apiCall = service.safeApiCall { service.api.fetchRecents(limit) }) {
            is NetworkResult.NetworkSuccess -> {
                // Entries without an id are skipped
                val recents = apiCall.data?.filter { it.id.isNullOrBlank().not() }?.map { recentAddress ->
                    DomainRecent(
                        recentAddress.id ?: "",
                        DomainAddress(
                            description = recentAddress.address ?: "",
                            coordinates = if (recentAddress.latitude != null && recentAddress.longitude != null) {
                                // Coordinates are built only when both latitude and longitude are
                                // present; if either value is missing, the address has no
                                // coordinates.
                                DomainCoordinates(recentAddress.latitude.toDouble(), recentAddress.longitude.toDouble())
                            } else null,
                            types = recentAddress.locationTypes?.filterNotNull(),
                            dispatchAddressId = recentAddress.dispatchAddressId
                        )
                    )
                }?.let {
                    DomainRecents(it)
                }

                // recents is null only when the response body was null; an empty list still
                // succeeds with an empty DomainRecents.
                if (recents != null) {
                    Outcome.SuccessOutcome(recents)
                } else {
                    Outcome.ErrorOutcome(AppError("network error - unexpected null response body"))
                }
            }
            is NetworkResult.NetworkError -> {
                // Converts the NetworkError's own error, so its details are kept instead of a
                // fixed message.
                Outcome.ErrorOutcome(apiCall.error.toAppError())
            }
            else -> {
                Outcome.ErrorOutcome(AppError("network error - unable to fetch recents"))
            }
        }
}
