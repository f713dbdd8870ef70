package paymentmethods

import com.belronex.core.domain.model.payment.ApplePayMethod
import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.CardOwnerType
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2

object PaymentMethodUtils {

    /**
     * True when the card belongs to the passenger, not to a business account.
     */
    @JvmStatic
    fun isPersonalAccount(card: DomainCard): Boolean = card.cardOwnerType != CardOwnerType.BUSINESS

    /**
     * True when the payment method is paid by a business account: a business card or a business invoice.
     */
    @JvmStatic
    fun isBusinessAccount(paymentMethod: PaymentMethod2): Boolean = when (paymentMethod) {
        is DomainCard -> paymentMethod.cardOwnerType == CardOwnerType.BUSINESS
        is BusinessDispatchInvoicePaymentMethod -> true
        else -> false
    }

    /**
     * The id of the business account that pays with the payment method, or null when no business account pays.
     */
    @JvmStatic
    fun getBusinessAccountId(paymentMethod: PaymentMethod2): String? = when (paymentMethod) {
        is DomainCard -> paymentMethod.passengerAccountId.takeIf { isBusinessAccount(paymentMethod) }
        is BusinessDispatchInvoicePaymentMethod -> paymentMethod.businessAccountId ?: paymentMethod.id
        else -> null
    }

    /**
     * The id of the payment method, or null for one without an id (cash).
     */
    @JvmStatic
    fun getPaymentMethodId(paymentMethod: PaymentMethod2?): String? = when (paymentMethod) {
        is DomainCard -> paymentMethod.id
        is GooglePayMethod -> paymentMethod.id
        is ApplePayMethod -> paymentMethod.id
        is BusinessDispatchInvoicePaymentMethod -> paymentMethod.id
        else -> null
    }
}

/**
 * The id of the business account that pays with this payment method, or null when no business account pays.
 */
fun PaymentMethod2.getBusinessAccountId(): String? = PaymentMethodUtils.getBusinessAccountId(this)
