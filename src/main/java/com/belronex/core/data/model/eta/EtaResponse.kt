package com.belronex.core.data.model.eta

/**
 * How long the server expects a ride to take to arrive, in minutes.
 */
data class EtaResponse(
    val duration: Int? = null
)
