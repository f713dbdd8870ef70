/*
 * Makes a payment method the selected one, but only for personal accounts; any other method gets
 * an error result without touching the selector.
 */
package payment

import app.error.AppError
import app.payment.select.PaymentMethodSelector
import app.payment.select.PaymentMethodSelectorImpl
import com.belronex.core.domain.model.payment.PaymentMethod2
import paymentmethods.PaymentMethodUtils
import result.Result

class SetDefaultPaymentMethodUseCase(
  paymentMethodSelector: PaymentMethodSelectorImpl,
) : SetPaymentMethodUseCase {

  /**
   * Held through the PaymentMethodSelector interface though built from the concrete
   * implementation.
   */
  private val paymentMethodRepository: PaymentMethodSelector = paymentMethodSelector

  override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Result {
    if (PaymentMethodUtils.isPersonalAccount(paymentMethod)) {
      // Passes only the extracted id; the selector's Result is returned unchanged.
      return paymentMethodRepository.selectPaymentMethod(PaymentMethodUtils.getPaymentMethodId(paymentMethod))
    }

    return Result.ErrorResult(
      AppError(
        message = "Payment method cannot be set set default.",
      )
    )
  }
}
