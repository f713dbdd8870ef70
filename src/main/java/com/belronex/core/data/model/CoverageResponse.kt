package com.belronex.core.data.model

/**
 * Whether the server serves the asked location (GET v1/coverage).
 */
data class CoverageResponse(
    val coverage: Boolean? = null
)
