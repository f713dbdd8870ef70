package com.belronex.core.domain.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A payment card saved for the passenger: its id with the payment provider, brand, last four digits
 * and expiry, and whether it can be used for a booking.
 */
@Parcelize
data class DomainCard(
    val id: String,
    val brand: Brand = Brand.Unknown,
    val lastFourDigits: String? = null,
    val expirationMonth: Int? = null,
    val expirationYear: Int? = null,
    val isValid: Boolean = true,
    val displayName: String? = null,
    val canEditInPassenger: Boolean = false,
    val cardTokenId: String? = null,
    val passengerAccountId: String? = null,
    val canUseForBooking: Boolean = true,
) : Parcelable {

    /**
     * The card network, as the card icons tell them apart.
     */
    enum class Brand {
        Visa,
        Mastercard,
        AmericanExpress,
        DinersClub,
        Discover,
        JCB,
        UnionPay,
        Unknown,
    }
}
