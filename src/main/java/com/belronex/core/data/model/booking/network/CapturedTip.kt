/*
 * A captured tip's amount and currency string; both default to null.
 */
package com.belronex.core.data.model.booking.network

data class CapturedTip(
    val amount: Double? = null,
    val currency: String? = null
)
