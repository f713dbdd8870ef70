/*
 * Holds one delivery on/off flag, which is off unless set.
 */
package com.belronex.core.data.model.configuration

import app.annotations.AliasName

data class DeliverySettings(
    @AliasName("isEnabled") val isEnabled: Boolean = false
)
