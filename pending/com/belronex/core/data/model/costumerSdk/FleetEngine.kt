package com.belronex.core.data.model.costumerSdk

import app.annotations.b_2

data class FleetEngine(
    @b_2("serviceToken") val token: String? = null,
    @b_2("tokenExpiryMs") val tokenExpiryMs: Long? = null
)
