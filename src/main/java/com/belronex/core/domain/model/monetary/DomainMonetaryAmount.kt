package com.belronex.core.domain.model.monetary

import app.tip.TipType

data class DomainMonetaryAmount(
    val type: TipType,
    val amountAsType: Double? = null,
    val currencyAmount: Double? = null,
)
