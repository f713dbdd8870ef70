/*
 * Fetches a fare over the network and turns the result into an Outcome for the repository layer.
 * The call runs inside ApiHolder.execute, which wraps it in a NetworkResult. A successful result
 * is then mapped field by field into the domain Fare type. Every failure becomes an ErrorOutcome
 * carrying an AppError, so callers never see an exception or a raw response.
 */
package app.fare

import app.error.AppError
import app.support.BookingLogHelper.toAppError
import app.fare2.FareRepository
import app.mapping.MonetaryAmountMapper
import app.util2.ApiHolder
import app.util2.NetworkResult
import app.util2.letIfBothNonNull
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.fare.FareType
import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare2.Fare
import fare2.FareType as FareKind
import fare2.FareRange
import result.Outcome

/**
 * The network data source used for fares, this works with [ApiHolder] to make API requests.
 */
class FareNetworkDataSource(
    private val apiProvider: ApiHolder<FareApi>
) : FareRepository {
    /**
     * Results: a success with a body and a fare type gives a SuccessOutcome. A null body or a null
     * type gives its own ErrorOutcome message. A NetworkError is converted with toAppError, and
     * any other NetworkResult gets a generic error.
     */
    override suspend fun fetchFare(
        body: FetchFareRequestBody,
        corporationId: String,
        paymentMethodType: PaymentMethodTypeV2?,
        couponIds: List<String>
    ): Outcome<Fare> {
        // The when covers NetworkSuccess and NetworkError on their own, and every other
        // NetworkResult variant falls to the else branch.
        return when (val result = apiProvider.execute {
            // The payment method goes to the query as its enum constant name. It stays null when
            // no method is given.
            apiProvider.api.fetchFare(
                corporationId = corporationId,
                paymentMethodType = paymentMethodType?.name,
                couponIds = couponIds,
                body
            )
        }) {
            is NetworkResult.NetworkSuccess -> {
                // The response type is required to build a Fare. The price range is built only
                // when both the minimum and maximum are present, for example min 10 and max 15
                // give FareRange(10.0, 15.0), and a missing bound gives a null range.
                result.data?.let { response ->
                    val domain = response.type?.let { responseFareType ->
                        Fare(
                            price = response.price,
                            roundedPrice = response.roundedPrice,
                            priceRange = letIfBothNonNull(
                                response.minimumFare,
                                response.maximumFare
                            ) { minFare, maxFare ->
                                FareRange(
                                    minimumPrice = minFare.toDouble(),
                                    maximumPrice = maxFare.toDouble()
                                )
                            },
                            surgePrice = MonetaryAmountMapper.toDomainMonetaryAmount(response.surgePrice),
                            type = when (responseFareType) {
                                // This when is an expression, so it must cover every FareType
                                // constant, and a new network fare type has to be mapped here
                                // before the code compiles.
                                FareType.FIXED -> FareKind.FIXED
                                FareType.ESTIMATE -> FareKind.ESTIMATED
                                FareType.RANGE -> FareKind.RANGE
                            }
                        )
                    }
                    // A null domain value here can only mean the response had no fare type.
                    domain?.let { Outcome.SuccessOutcome(it) }
                        ?: Outcome.ErrorOutcome(AppError(message = "Unable to map response to DomainFare"))
                } ?: Outcome.ErrorOutcome(AppError(message = "network response error - invalid null response body"))
            }

            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(result.error.toAppError())
            else -> Outcome.ErrorOutcome(AppError(message = "network error - unable to fetch fare"))
        }
    }
}
