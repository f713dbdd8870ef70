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
import ve.PaymentMethodTypes

class FetchFareByBookingUseCaseImpl(
    private val fareRepository: FareRepository,
    private val fareValidator: ItemFilter<Fare>,
    private val fareRequestMapper: (Booking2) -> FetchFareRequestBody?,
) : FareFetcher {
    override suspend fun fetchFare(booking: Booking2): Outcome<Fare> {
        val bookingData = fareRequestMapper.invoke(booking)
            ?: return Outcome.ErrorOutcome(
                error = AppError(
                    errorMessage = "Unable to map input data to a valid request body"
                )
            )
        val businessAccountId = booking.paymentMethod?.getBusinessAccountId()
        var paymentMethodType = PaymentMethodTypes.toPaymentMethodTypeV2(
            booking.paymentMethodType
        )
        if (paymentMethodType == null) {
            paymentMethodType = PaymentMethodTypes.toPaymentMethodTypeV2(
                booking.paymentMethod?.toPaymentMethodType()
            )
        }

        return fareRepository.fetchFare(
            bookingData,
            businessAccountId,
            paymentMethodType,
            booking.coupon?.couponId?.let { listOf(it) },
        ).let {
            when (it) {
                is Outcome.SuccessOutcome -> {
                    if (fareValidator.matches(it.data)) {
                        Outcome.SuccessOutcome(it.data)
                    } else {
                        Outcome.ErrorOutcome(error = AppError(errorMessage = "Fare is invalid."))
                    }
                }

                is Outcome.ErrorOutcome -> {
                    Outcome.ErrorOutcome(error = AppError(errorMessage = "Problem fetching fare estimation"))
                }
            }
        }
    }
}
