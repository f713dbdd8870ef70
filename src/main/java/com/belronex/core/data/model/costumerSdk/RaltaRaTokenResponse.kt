/*
 * Wraps one nullable FleetEngine read from the JSON key fleetEngine.
 */
package com.belronex.core.data.model.costumerSdk

import com.google.gson.annotations.SerializedName

data class RaltaRaTokenResponse(
    @SerializedName("fleetEngine") val fleetEngine: FleetEngine? = null
)
