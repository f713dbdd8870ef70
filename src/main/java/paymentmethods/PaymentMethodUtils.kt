package paymentmethods

import android.content.Context
import com.belronex.core.domain.model.payment.ApplePayMethod
import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.CardOwnerType
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import com.belronex.fleetcars.R

object PaymentMethodUtils {

    /**
     * True when the card belongs to the passenger, not to a business account.
     */
    @JvmStatic
    fun isPersonalAccount(card: DomainCard): Boolean = card.cardOwnerType != CardOwnerType.BUSINESS

    /**
     * True when the payment method is not paid by a business account.
     */
    @JvmStatic
    fun isPersonalAccount(paymentMethod: PaymentMethod2): Boolean = !isBusinessAccount(paymentMethod)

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

    /**
     * The name the passenger sees for the payment method; for a card its last digits, with its brand in the full label.
     */
    @JvmStatic
    fun getPaymentMethodLabel(paymentMethod: PaymentMethod2, context: Context, isFullLabel: Boolean): String? = when (paymentMethod) {
        is DomainCard -> paymentMethod.displayName ?: paymentMethod.cardLast4Digits?.let { last4 ->
            if (isFullLabel) context.getString(R.string.payment_method_label_card_full, paymentMethod.cardBrand.name.lowercase().replaceFirstChar { it.uppercase() }, last4)
            else context.getString(R.string.payment_method_label_card, last4)
        }
        is GooglePayMethod -> context.getString(R.string.payment_method_label_google_pay)
        is ApplePayMethod -> context.getString(R.string.payment_method_label_apple_pay)
        is CashPaymentMethod -> context.getString(R.string.payment_method_label_cash)
        is BusinessDispatchInvoicePaymentMethod -> paymentMethod.displayName ?: context.getString(R.string.payment_method_label_invoice)
        else -> null
    }

    /**
     * The title of the payment method in a list: its name, with the brand of a card.
     */
    @JvmStatic
    fun getPaymentMethodDisplayName(paymentMethod: PaymentMethod2, context: Context): String? =
        getPaymentMethodLabel(paymentMethod, context, isFullLabel = true)

    /**
     * The line under a named card's title: its last digits; null for other payment methods.
     */
    @JvmStatic
    fun getCardDisplayLabel(paymentMethod: PaymentMethod2, context: Context): String? =
        (paymentMethod as? DomainCard)?.takeIf { it.displayName != null }?.cardLast4Digits
            ?.let { context.getString(R.string.payment_method_label_card, it) }

    /**
     * What a screen reader says for the payment method: its title and the line under it.
     */
    @JvmStatic
    fun describePaymentMethod(paymentMethod: PaymentMethod2, context: Context): String =
        listOfNotNull(getPaymentMethodDisplayName(paymentMethod, context), getCardDisplayLabel(paymentMethod, context)).joinToString(", ")

    /**
     * The error shown under a payment method that may not pay for a booking; null when it may.
     */
    @JvmStatic
    fun getCardDetailsError(paymentMethod: PaymentMethod2, context: Context): String? =
        if (paymentMethod.canUseForBooking) null else context.getString(R.string.payment_method_not_allowed_error_message)
}

/**
 * True when the payment method may pay for a booking; cash always may.
 */
val PaymentMethod2.canUseForBooking: Boolean
    get() = when (this) {
        is DomainCard -> canUseForBooking
        is GooglePayMethod -> canUseForBooking
        is ApplePayMethod -> canUseForBooking
        is BusinessDispatchInvoicePaymentMethod -> canUseForBooking
        else -> true
    }

/**
 * The id of the business account that pays with this payment method, or null when no business account pays.
 */
fun PaymentMethod2.getBusinessAccountId(): String? = PaymentMethodUtils.getBusinessAccountId(this)
