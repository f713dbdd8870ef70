package app.tormetor

import com.belronex.core.domain.model.payment.PaymentMethod2

/**
 * A payment method handler that ignores the method it is given.
 */
object NoOpEventHandler : (PaymentMethod2) -> Unit {
    override fun invoke(result: PaymentMethod2) {}
}
