/*
 * Maps a Tip into the request form sent to the network.
 */
package com.belronex.core.data.model.booking.network

import app.mapping.MonetaryAmountMapper
import app.tip4.Tip

/**
 * The currency is the mapped base name, or an empty string when the mapping yields null. A missing
 * amount becomes 0.0.
 */
fun Tip.toTipRequest(): TipRequest {
    return TipRequest(
        currency = MonetaryAmountMapper.toMonetaryAmountBase(
            monetaryAmount.type
        )?.name.orEmpty(),
        amount = monetaryAmount.amount ?: 0.0
    )
}
