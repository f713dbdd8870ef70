/*
 * Airport pickup configuration with one canSkip flag, which defaults to false.
 */
package com.belronex.core.data.model.configuration

import app.annotations.AliasName

data class AirportPickupSettings(
    @AliasName("canSkip") val canSkip: Boolean = false
)
