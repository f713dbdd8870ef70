/*
 * A saved card as a payment method, parcelled by Parcelize. Only id is required: brand and owner
 * type default to UNKNOWN, the card counts as valid and usable for booking, and editing in the
 * passenger app is off.
 */
package com.belronex.core.domain.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DomainCard(
    val id: String,
    val cardExpMonth: Int? = null,
    val cardExpYear: Int? = null,
    val cardLast4Digits: String? = null,
    val cardBrand: CardBrand = CardBrand.UNKNOWN,
    val cardValid: Boolean = true,
    val displayName: String? = null,
    val cardOwnerType: CardOwnerType = CardOwnerType.UNKNOWN,
    val canEditInPassenger: Boolean = false,
    val cardTokenId: String? = null,
    val passengerAccountId: String? = null,
    val canUseForBooking: Boolean = true,
) : PaymentMethod2, Parcelable
