/*
 * Request body carrying only a coupon code, which is null by default.
 */
package com.belronex.core.data.model.coupon

data class CouponRequestBody(
    val code: String? = null
)
