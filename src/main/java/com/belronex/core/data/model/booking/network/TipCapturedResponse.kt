/*
 * Reply carrying the captured tip, null when its key is missing.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class TipCapturedResponse(
    @SerializedName("capturedTip") val capturedTip: CapturedTip? = null
)
