package payment

import result.Result
import com.belronex.core.domain.model.payment.PaymentMethod2

/**
 * Sets the payment method details somewhere, e.g. on the current booking.
 */
interface SetPaymentMethodUseCase {
  suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Result
}
