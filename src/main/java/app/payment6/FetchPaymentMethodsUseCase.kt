package app.payment6

import com.belronex.core.domain.model.payment.PaymentMethod2
import domain.payment.Route2
import result.Outcome

interface FetchPaymentMethodsUseCase {
    /**
     * Fetches information about accepted payment methods.
     */
    suspend fun fetchPaymentMethods(): Outcome<Route2<PaymentMethod2>>
}
