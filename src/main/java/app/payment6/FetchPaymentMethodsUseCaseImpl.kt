/*
 * Builds the list of payment methods and the selected one from saved cards plus a separately
 * fetched selection. When the configuration's remote flag is on, the result is rebuilt with cash
 * first and selected, followed only by the cards that PaymentMethodUtils treats as business
 * accounts. In that mode a card fetch failure still yields success with cash alone. With the flag
 * off, the card-based result, or its error, is returned as computed.
 */
package app.payment6

import app.error.AppError
import app.payment.PaymentRepository
import app.payment.PaymentRepositoryImpl
import app.payment.method.FetchPaymentMethodUseCase
import domain.configuration.ConfigurationRepository
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import domain.payment.Route2
import paymentmethods.PaymentMethodUtils
import result.Outcome

class FetchPaymentMethodsUseCaseImpl(
    private val paymentMethodFilter: ConfigurationRepository,
    paymentMethodRepository: PaymentRepositoryImpl,
    bookingPaymentMethodMapper: FetchPaymentMethodUseCase,
) : FetchPaymentMethodsUseCase {

    /**
     * Held as the interface types, while the constructor requires the concrete repository.
     */
    private val paymentMethodRepository: PaymentRepository = paymentMethodRepository
    private val bookingPaymentMethodMapper: FetchPaymentMethodUseCase = bookingPaymentMethodMapper

    override suspend fun fetchPaymentMethods(): Outcome<Route2<PaymentMethod2>> {
        val result = paymentMethodRepository.getSavedCards()
        // Saved cards are fetched even when the remote flag later discards most of them;
        // repository errors are replaced by a fixed message.
        val result2 = when (result) {
            is Outcome.SuccessOutcome -> computeResult(result.data)
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(error = AppError("Unable to fetch payment methods"))
        }
        return if (paymentMethodFilter.isRemoteEnabled()) {
            val cashPaymentMethod = CashPaymentMethod()
            val list: MutableList<PaymentMethod2> = mutableListOf(cashPaymentMethod)
            // For example, cards [A, B] with only B a business account give [cash, B] with cash
            // selected, and the selection from computeResult is discarded.
            list.addAll(
                when (result2) {
                    is Outcome.SuccessOutcome -> result2.data.paymentMethodsList.filter(
                        predicate = { paymentMethod2: PaymentMethod2 -> PaymentMethodUtils.isBusinessAccount(paymentMethod2) },
                    )
                    is Outcome.ErrorOutcome -> listOf()
                }
            )
            Outcome.SuccessOutcome(
                data = Route2(
                    selected = cashPaymentMethod,
                    paymentMethodsList = list,
                ),
            )
        } else {
            result2
        }
    }

    /**
     * Always succeeds: a failed selection fetch leaves selected null rather than failing the whole
     * result.
     */
    suspend fun computeResult(methods: List<PaymentMethod2>): Outcome<Route2<PaymentMethod2>> {
        val selected: PaymentMethod2? = when (val outcome: Outcome<PaymentMethod2?> = bookingPaymentMethodMapper.fetchPaymentMethod()) {
            is Outcome.SuccessOutcome -> outcome.data
            is Outcome.ErrorOutcome -> null
        }

        return Outcome.SuccessOutcome(
            data = Route2(
                selected = selected,
                paymentMethodsList = methods,
            ),
        )
    }


}
