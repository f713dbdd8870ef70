package com.belronex.core.domain.model.monetary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.discount.DiscountKind

/**
 * A discount on a booking's price.
 */
@Parcelize
data class DomainPricingDiscount(
    val id: String? = null,
    val kind: DiscountKind = DiscountKind.UNKNOWN,
    val name: String? = null,
    val amount: DomainMonetaryAmount? = null
) : Parcelable
