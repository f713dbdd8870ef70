/*
 * Represents an amount with an optional base; every property defaults to null when omitted.
 */
package com.belronex.core.data.model.monetary

data class MonetaryAmount(
    val value: Double? = null,
    val base: MonetaryAmountBase? = null,
    val amount: Double? = null
)
