/*
 * Body for creating a pairing intent; it names the booking reference and the fleet, both nullable.
 */
package com.belronex.core.data.model.pairing

import com.google.gson.annotations.SerializedName

data class CreatePairingIntentRequestBody(
    @SerializedName("bookingReferenceId") val bookingReferenceId: String? = null,
    @SerializedName("fleetId") val fleetId: String? = null
)
