/*
 * Fetches a fare by mapping the booking to a request body and calling the repository with account,
 * payment type and coupon data. It then checks the returned fare with a filter. Every failure
 * comes back as an ErrorOutcome with a fixed message rather than as an exception.
 */
package fare

import app.error.AppError
import app.fare2.FareRepository
import app.mapping.toPaymentMethodType
import com.belronex.core.data.model.fare.FetchFareRequestBody
import domain.Booking2
import fare2.Fare
import paymentmethods.getBusinessAccountId
import predicates.ItemFilter
import result.Outcome

class FetchFareByBookingUseCaseImpl(
    private val fareRepository: FareRepository,
    private val fareValidator: ItemFilter,
    private val fareRequestMapper: (Booking2) -> FetchFareRequestBody?,
) : FareFetcher {
    override suspend fun fetchFare(booking: Booking2): Outcome<Fare> {
        // A null mapping stops here, before any repository call is made.
        val bookingData = fareRequestMapper.invoke(booking)
            ?: return Outcome.ErrorOutcome(
                error = AppError(
                    message = "Unable to map input data to a valid request body"
                )
            )
        val businessAccountId = booking.paymentMethod?.getBusinessAccountId()
        var paymentMethodType = booking.paymentMethodType
        // An explicit payment method type wins. The payment method is only consulted when that
        // type is null.
        if (paymentMethodType == null) {
            paymentMethodType = booking.paymentMethod?.toPaymentMethodType()
        }

        // The coupon becomes a list of zero or one id. No coupon, or a coupon without an id, gives
        // an empty list.
        return fareRepository.fetchFare(
            bookingData,
            businessAccountId.orEmpty(),
            paymentMethodType,
            booking.coupon?.id?.let { listOf(it) }.orEmpty(),
        ).let {
            when (it) {
                is Outcome.SuccessOutcome -> {
                    // A fare the filter rejects still counts as a failure, even though the fetch
                    // succeeded.
                    if (fareValidator.matches(it.data)) {
                        Outcome.SuccessOutcome(it.data)
                    } else {
                        Outcome.ErrorOutcome(error = AppError(message = "Fare is invalid."))
                    }
                }

                is Outcome.ErrorOutcome -> {
                    // The repository's own error is dropped and replaced by a generic message.
                    Outcome.ErrorOutcome(error = AppError(message = "Problem fetching fare estimation"))
                }
            }
        }
    }
}
