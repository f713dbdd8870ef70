package app.mapping

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.domain.model.payment.DomainCard
import paymentmethods.PaymentMethodUtils
import com.belronex.core.domain.model.payment.ApplePayMethod
import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.CardBrand
import com.belronex.core.domain.model.payment.CardOwnerType
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2 as PaymentMethodType
import java.util.Locale

/**
 * Returns the first non-empty label in priority order: displayName, then the business account name
 * and passenger group name joined, then either name alone, else null. For example, no displayName
 * with name "Acme" and group "Sales" gives "Acme - Sales".
 */
internal fun PaymentMethodV2.toDisplayName(): String? =
    when {
        !displayName.isNullOrEmpty() -> displayName
        businessAccount?.name.orEmpty().isNotEmpty() && businessAccount?.passengerGroup?.name.orEmpty().isNotEmpty() ->
            "${businessAccount?.name} - ${businessAccount?.passengerGroup?.name}"

        businessAccount?.name.orEmpty().isNotEmpty() -> businessAccount?.name
        businessAccount?.passengerGroup?.name.orEmpty().isNotEmpty() -> businessAccount?.passengerGroup?.name
        else -> null
    }

internal fun String?.toCardBrand(): CardBrand {
    // Lowercasing with Locale.ROOT makes matching case-insensitive and independent of the device
    // locale, so "VISA" gives VISA; null or unlisted strings give UNKNOWN.
    return when (this?.lowercase(Locale.ROOT)) {
        "visa" -> CardBrand.VISA
        "mastercard" -> CardBrand.MASTERCARD
        "amex" -> CardBrand.AMEX
        "jcb" -> CardBrand.JCB
        "unionpay" -> CardBrand.UNION_PAY
        "diners" -> CardBrand.DINERS
        "discover" -> CardBrand.DISCOVER
        else -> CardBrand.UNKNOWN
    }
}

internal fun PaymentMethodV2.toDomainCard(): DomainCard? {
    // Only personal or business card records with a non-null id become cards; any other type, or a
    // missing id, yields null.
    return if ((paymentMethodType == PaymentMethodTypeV2.personalCard || paymentMethodType == PaymentMethodTypeV2.businessCard) && id != null) {
        // Missing validity and booking flags default to true, while a missing edit flag defaults
        // to false.
        DomainCard(
            id = id,
            cardExpMonth = stripePaymentMethod?.expiration?.month,
            cardExpYear = stripePaymentMethod?.expiration?.year,
            cardLast4Digits = stripePaymentMethod?.last4,
            cardBrand = stripePaymentMethod?.brand.toCardBrand(),
            cardValid = stripePaymentMethod?.isValid ?: true,
            displayName = this.toDisplayName(),
            cardOwnerType = when (this.ownerType) {
                PaymentAccountType.PERSONAL -> CardOwnerType.PERSONAL
                PaymentAccountType.BUSINESS -> CardOwnerType.BUSINESS
                else -> CardOwnerType.UNKNOWN
            },
            canEditInPassenger = canPassengerEdit ?: false,
            cardTokenId = stripePaymentMethod?.id,
            passengerAccountId = businessAccount?.id,
            canUseForBooking = canUseForBooking ?: true,
        )
    } else null
}

/**
 * Cards split on PaymentMethodUtils.isPersonalAccount; Google Pay, Apple Pay, null and any
 * unlisted type all fall back to personalCard.
 */
internal fun PaymentMethod?.toPaymentMethodType(): PaymentMethodType =
    when (this) {
        is CashPaymentMethod -> PaymentMethodType.cash
        is DomainCard -> {
            if (PaymentMethodUtils.isPersonalAccount(this)) PaymentMethodType.personalCard
            else PaymentMethodType.businessCard
        }

        is GooglePayMethod -> PaymentMethodType.personalCard
        is BusinessDispatchInvoicePaymentMethod -> PaymentMethodType.businessDispatchInvoice
        is ApplePayMethod -> PaymentMethodType.personalCard
        else -> {
            PaymentMethodType.personalCard
        }
    }
