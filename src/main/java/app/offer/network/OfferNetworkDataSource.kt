/*
 * Fetches ETA offers for a trip through the wrapped OfferEtaService and regroups them into fleets.
 * fetchQuote maps the domain fleet type to an API offer type inside api.execute, then turns the
 * NetworkResult into an Outcome. Offers with a blank or missing fleet id are dropped, and the rest
 * are numbered and grouped by fleet id into DomainFleet entries. A null body, a NetworkError or
 * any other non-success result ends as ErrorOutcome.
 */
package app.offer.network

import app.address.DomainCoordinates
import app.error.AppError
import app.mapping.OfferMapper
import app.quote.QuoteDataSource
import result.Outcome
import app.support.BookingLogHelper
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.offer.FleetType
import com.belronex.core.data.model.offer.OfferType
import domain.DomainFleet
import domain.DomainFleets
import domain.FleetType2

/**
 * Keeps no state besides api, whose service is only called inside the execute block.
 */
class OfferNetworkDataSource(
    val api: ApiHolder<OfferEtaService>
) : QuoteDataSource {

    override suspend fun fetchQuote(fleetType: domain.FleetType,
                                    pickUpCoordinates: DomainCoordinates,
                                    destinationCoordinates: DomainCoordinates,
                                    businessId: String?,
                                    pickUpDispatchAddressId: String?,
                                    destinationDispatchAddressId: String?,
                                    locale: String): Outcome<DomainFleets> {
        return when (val result = api.execute {
            // This covers both domain fleet types with no else, so a new value must be mapped here
            // before the code compiles.
            val type = when (fleetType) {
                domain.FleetType.STANDARD -> OfferType.standard
                domain.FleetType.DELIVERY -> OfferType.delivery
            }
            api.service.fetchEta(type,
                pickUpCoordinates.latitude,
                pickUpCoordinates.longitude,
                destinationCoordinates.latitude,
                destinationCoordinates.longitude,
                businessId,
                pickUpDispatchAddressId,
                destinationDispatchAddressId,
                locale)
        }) {
            is NetworkResult.NetworkSuccess -> {
                // A success can still carry a null body, and that case is treated as an error.
                val body = result.data
                when {
                    body == null -> Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
                    else -> {
                        // Example: offers A(f1), B(blank), C(f2), D(f1) drop B and get indices A0,
                        // C1, D2. They group as f1[A,D] and f2[C] in first-seen order, and each
                        // fleet's name and type come from its first offer.
                        val fleets = body.offers
                            ?.filter { !it.fleetId.isNullOrBlank() }
                            // pair each offer with its domain model, indexed by its position among the kept offers
                            ?.mapIndexed { index, offer -> offer to OfferMapper.toDomainOffer(offer)!!.copy(index = index) }
                            ?.groupBy { it.first.fleetId }
                            ?.map { (fleetId, data) ->
                                DomainFleet(id = fleetId ?: "",
                                    name = data.first().first.properties?.companyName
                                        ?: "",
                                    offers = data.map { it.second },
                                    type = when (data.first().first.fleetType) {
                                        FleetType.standard -> FleetType2.STANDARD
                                        FleetType.partner -> FleetType2.PARTNER
                                        // A missing fleet type leaves the fleet's type null.
                                        null -> null
                                    })
                            }
                        // A null offers list gives an empty fleet list as a success, not an error.
                        Outcome.SuccessOutcome(DomainFleets(fleets = fleets ?: emptyList()))
                    }
                }
            }
            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(BookingLogHelper.toAppError(result.error))
            else -> Outcome.ErrorOutcome(AppError("network error - unable to fetch fleets"))
        }
    }
}
