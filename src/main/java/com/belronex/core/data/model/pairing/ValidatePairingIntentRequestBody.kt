/*
 * Body carrying the code a pairing intent is validated with.
 */
package com.belronex.core.data.model.pairing

import com.google.gson.annotations.SerializedName

data class ValidatePairingIntentRequestBody(
    @SerializedName("code") val code: String? = null
)
