package com.belronex.core.data.model.configuration

import app.annotations.b_2

internal data class AirportPickupSettings(
    @b_2("canSkip") val canSkip: Boolean = false
)
