package com.belronex.core.domain.model.monetary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.tip.TipType

/**
 * An amount of money in the domain: the [amount] in the unit its [type] names (a currency amount or a
 * percentage) and, where the server gave it, the same amount in currency.
 */
@Parcelize
data class DomainMonetaryAmount(
    val type: TipType,
    val amount: Double? = null,
    val currencyAmount: Double? = null
) : Parcelable
