package com.belronex.core.domain.model.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.monetary.DomainPricingDiscount

/**
 * What a booking costs: the fare, the fees charged on top of it and the total the passenger pays.
 */
@Parcelize
data class DomainBookingPricing(
    val fare: Double? = null,
    val bookingFees: DomainMonetaryAmount? = null,
    val additionalFees: Double? = null,
    val cancellationFees: Double? = null,
    val noShowFee: Double? = null,
    val totalPrice: Double? = null,
    val price: Double? = null,
    val fleetFee: DomainMonetaryAmount? = null,
    val discounts: List<DomainPricingDiscount>? = null,
    val totalTipPrice: Double? = null,
    val totalDiscount: Double? = null,
) : Parcelable {  // a navigation argument of the fees sheet
    fun hasFees(): Boolean = bookingFees != null || additionalFees != null || noShowFee != null || cancellationFees != null
}
