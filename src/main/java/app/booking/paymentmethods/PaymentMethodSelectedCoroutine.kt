/*
 * Suspending action that passes the tapped payment method to selectPaymentMethodUseCase as the
 * current selection.
 */
package app.booking.paymentmethods

import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod

internal class PaymentMethodSelectedCoroutine(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod
) {

    suspend operator fun invoke() {
        viewModel.selectPaymentMethodUseCase.setCurrentSelectedPaymentMethod(item)
    }
}
