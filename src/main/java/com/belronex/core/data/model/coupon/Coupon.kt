/*
 * Holds one coupon's code, discount and fleet, with its dates kept as unparsed strings.
 */
package com.belronex.core.data.model.coupon

import com.belronex.core.data.model.monetary.MonetaryAmount

/**
 * Every field defaults to null when absent.
 */
data class Coupon(
    val id: String? = null,
    val code: String? = null,
    val displayName: String? = null,
    val discount: MonetaryAmount? = null,
    val startDate: String? = null,
    val expirationDate: String? = null,
    val fleetId: String? = null,
    val fleetName: String? = null
)
