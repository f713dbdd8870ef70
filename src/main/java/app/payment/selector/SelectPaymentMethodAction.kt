/*
 * Wraps a payment method and a selection callback as a no-argument function; invoking it passes
 * the method to onSelect.
 */
package app.payment.selector

import kotlin.jvm.internal.Lambda
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod

class SelectPaymentMethodAction(
    val onSelect: (PaymentMethod) -> Unit,
    val paymentMethod: PaymentMethod
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() = onSelect(paymentMethod)
}
