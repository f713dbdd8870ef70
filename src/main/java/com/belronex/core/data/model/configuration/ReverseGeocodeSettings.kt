/*
 * Holds an optional refresh distance threshold in metres, which is null when unset.
 */
package com.belronex.core.data.model.configuration

import app.annotations.AliasName

data class ReverseGeocodeSettings(
    @AliasName("minimumMetresForRefresh") val minimumMetresForRefresh: Float? = null
)
