package app.booking.paymentmethods

import model.PaymentMethod

internal class PaymentMethodSelectedCoroutine(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod
) {

    suspend operator fun invoke() {
        viewModel.selectPaymentMethodUseCase.setCurrentSelectedPaymentMethod(item)
    }
}
