package com.belronex.core.domain.model.monetary

import app.tip.TipType

/**
 * An amount of money in the domain: a value and what it is based on (an absolute amount or a percentage).
 */
data class DomainMonetaryAmount(
    val type: TipType? = null,
    val amount: Double? = null
)
