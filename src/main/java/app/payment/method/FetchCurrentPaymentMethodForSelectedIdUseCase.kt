/*
 * Picks a payment method from the repository's saved cards, guided by the selected id from the
 * provider. A failed card load is returned as is. A selected id must match a usable card. When no
 * selected id can be obtained, the result is either Google Pay or the first saved entry, as the
 * delegating action decides.
 */
package app.payment.method

import app.delegate.Action
import app.delegate.DelegatingAction
import app.error.AppError
import app.payment.PaymentRepository
import app.payment.PaymentRepositoryImpl
import app.payment.query.PaymentMethodProvider
import app.payment.query.PaymentMethodProviderImpl
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class FetchCurrentPaymentMethodForSelectedIdUseCase(
    paymentMethodsSource: PaymentMethodProviderImpl,
    selectedIdValidator: DelegatingAction,
    bookingRepository: PaymentRepositoryImpl
) : FetchPaymentMethodUseCase {

    private val paymentMethodsSource: PaymentMethodProvider = paymentMethodsSource
    private val selectedIdValidator: Action = selectedIdValidator
    private val bookingRepository: PaymentRepository = bookingRepository

    override suspend fun fetchPaymentMethod(): Outcome<PaymentMethod2> {
        // Cards load first, so a repository error returns before the selected id is requested.
        return when (val cards = bookingRepository.getSavedCards()) {
            is ErrorOutcome -> cards
            is SuccessOutcome -> {
                val selectedPaymentMethodIdResult = paymentMethodsSource.getSelectedPaymentMethod()
                if (selectedPaymentMethodIdResult is SuccessOutcome) {
                    val selectedId = selectedPaymentMethodIdResult.data
                    // Only DomainCard entries with canUseForBooking qualify. With card a usable
                    // and card b not, selecting a returns a, while selecting b or an unmatched id
                    // yields the error below.
                    cards.data.filterIsInstance<DomainCard>().firstOrNull { selectedId == it.id && it.canUseForBooking }
                        ?.let(::SuccessOutcome)
                        ?: ErrorOutcome(AppError("No payment method found with selected id"))
                } else {
                    // id not found could be that the payment method isn't a card
                    // lets fallback to the current default payment method
                    when (val firstCard = cards.data.firstOrNull()) {
                        // This fallback needs at least one saved entry; an empty list ends here
                        // without running the action.
                        null -> ErrorOutcome(AppError("No default payment method found to fallback on."))
                        else -> {
                            // The action's result is cast to Boolean: true returns a new
                            // GooglePayMethod, false returns the first entry.
                            val shouldReturnGooglePay = selectedIdValidator.run() as Boolean
                            // Unlike the selected-id path, the first entry is taken without
                            // filtering to DomainCard or checking canUseForBooking.
                            val paymentMethodToReturn = if (shouldReturnGooglePay) GooglePayMethod() else firstCard
                            SuccessOutcome(paymentMethodToReturn)
                        }
                    }
                }
            }
        }
    }
}
