/*
 * Computes a fare for a chosen offer. It loads the current booking, sets the offer on it, maps it
 * into a request body, and asks the fare repository for a fare using the payment method's business
 * account id and type. A fare that passes the item filter is authorized through the payment
 * gateway before it is returned. Each failure along the way ends in an ErrorOutcome with a fixed
 * message.
 */
package app.fare.usecase

import app.error.AppError
import fare2.Fare
import app.mapping.FareRequestMapper
import app.mapping.toPaymentMethodType
import domain.DomainOffer
import paymentmethods.getBusinessAccountId
import payment2.PaymentGateway
import predicates.ItemFilter
import app.fare2.FareRepository
import repository.ElreVioRepository
import result.Outcome

class OfferFareUseCaseImpl(
    private val bookingRepository: ElreVioRepository,
    private val offerRepository: PaymentGateway,
    private val fareRepository: FareRepository,
    private val fareValidator: ItemFilter
) : OfferFareUseCase {

    override suspend fun fetchFare(offer: DomainOffer, requestList: List<String>): Outcome<Fare> {
        // The offer is set on the booking object returned by the repository before mapping, so the
        // request body reflects it.
        val booking = when (val outcome = bookingRepository.observeFields()) {
            is Outcome.ErrorOutcome -> return Outcome.ErrorOutcome(AppError("Problem fetching booking information needed to calculate fare estimation"))
            is Outcome.SuccessOutcome -> outcome.data.apply { this.offer = offer }
        }

        // A null mapping result returns early, before any fare request is sent.
        val fareRequestBody = booking
            .let(FareRequestMapper::toFareRequestBody)
            ?: return Outcome.ErrorOutcome(AppError("Unable to map input data to a valid request body"))

        val paymentMethodId = booking.paymentMethod?.getBusinessAccountId()
        // the conversion also receives null when the booking has no payment method
        val paymentMethodType = booking.paymentMethod?.toPaymentMethodType()

        // With no payment method, the account id becomes an empty string and the type becomes
        // null.
        return when (val fareOutcome = fareRepository.fetchFare(fareRequestBody, paymentMethodId.orEmpty(), paymentMethodType, requestList)) {
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Problem fetching booking information needed to calculate fare estimation"))
            is Outcome.SuccessOutcome -> {
                if(fareOutcome.data.let(fareValidator::matches)){
                    // Authorization runs only after the filter accepts the fare, and before
                    // success is returned.
                    offerRepository.authorize(fareOutcome.data)
                    Outcome.SuccessOutcome(fareOutcome.data)
                }else{
                    Outcome.ErrorOutcome( AppError("Fare is invalid."))
                }
            }
        }
    }
}
