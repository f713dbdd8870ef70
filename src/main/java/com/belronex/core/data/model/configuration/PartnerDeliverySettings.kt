/*
 * Describes a partner delivery link; by default it is disabled, with empty url and icon strings.
 */
package com.belronex.core.data.model.configuration

import app.annotations.AliasName

data class PartnerDeliverySettings(
    @AliasName("iconUrl") val iconUrl: String = "",
    @AliasName("isEnabled") val isEnabled: Boolean = false,
    @AliasName("url") val url: String = ""
)
