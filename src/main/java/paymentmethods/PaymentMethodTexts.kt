/*
 * Each function forwards to the matching PaymentMethodUtils function, so these texts match the
 * labels used elsewhere.
 */
package paymentmethods

import android.content.Context
import com.belronex.core.domain.model.payment.PaymentMethod2

// The payment method's texts under the names the delivery form uses.

fun PaymentMethodUtils.getDisplayName(paymentMethod: PaymentMethod2, context: Context, isFullLabel: Boolean): String? =
    getPaymentMethodLabel(paymentMethod, context, isFullLabel)

/**
 * Non-null only for a card that has both a display name and last digits.
 */
fun PaymentMethodUtils.getSubtitle(paymentMethod: PaymentMethod2, context: Context): String? =
    getCardDisplayLabel(paymentMethod, context)

/**
 * The title and subtitle, joined with ", " when both exist.
 */
fun PaymentMethodUtils.getContentDescription(paymentMethod: PaymentMethod2, context: Context): String =
    describePaymentMethod(paymentMethod, context)

/**
 * For an invoice without a business account id, this falls back to the invoice's own id.
 */
fun PaymentMethodUtils.getBusinessAccountId2(paymentMethod: PaymentMethod2): String? = getBusinessAccountId(paymentMethod)
