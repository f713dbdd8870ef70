package payment

import app.error.AppError
import app.payment.select.PaymentMethodSelector
import app.payment.select.PaymentMethodSelectorImpl
import paymentmethods.getPaymentMethodId
import paymentmethods.isNonAccountMethod
import result.Result
import ve.PaymentMethod2

class SetDefaultPaymentMethodUseCase(
  paymentMethodSelector: PaymentMethodSelectorImpl,
) : SetPaymentMethodUseCase {

  private val paymentMethodRepository: PaymentMethodSelector = paymentMethodSelector

  override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Result {
    if (paymentMethod.isNonAccountMethod()) {
      return paymentMethodRepository.selectPaymentMethod(paymentMethod.getPaymentMethodId())
    }

    return Result.Error(
      AppError(
        message = "Payment method cannot be set set default.",
      )
    )
  }
}
