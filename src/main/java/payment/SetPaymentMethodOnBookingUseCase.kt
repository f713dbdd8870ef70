package payment

import com.belronex.core.domain.model.payment.PaymentMethod2
import result.Result

/** The delivery form's name for the use case that sets the chosen payment method on the current booking. */
typealias SetPaymentMethodOnBookingUseCase = SetPaymentMethodUseCase

/** Sets [paymentMethod] on the current (not placed) booking. */
suspend fun SetPaymentMethodUseCase.setPaymentMethod(paymentMethod: PaymentMethod2): Result =
    setCurrentSelectedPaymentMethod(paymentMethod)
