/*
 * Optional latitude and longitude pair; a key absent from the JSON leaves that value null.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

data class DefaultLocation(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
)
