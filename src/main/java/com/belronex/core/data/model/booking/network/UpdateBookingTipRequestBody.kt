/*
 * Request body wrapping a required tip under the key "tip".
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class UpdateBookingTipRequestBody(
    @SerializedName("tip") val tip: TipRequest
)
