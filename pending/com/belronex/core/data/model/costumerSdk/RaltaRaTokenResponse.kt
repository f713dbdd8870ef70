package com.belronex.core.data.model.costumerSdk

import app.annotations.b_2

data class RaltaRaTokenResponse(
    @b_2("fleetEngine") val fleetEngine: FleetEngine? = null
)
