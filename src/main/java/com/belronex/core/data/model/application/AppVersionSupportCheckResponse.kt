/*
 * Gson model of a version check reply: update required, deprecation and store link, each possibly
 * null.
 */
package com.belronex.core.data.model.application

import com.google.gson.annotations.SerializedName

data class AppVersionSupportCheckResponse(
    @SerializedName("isUpdateRequired") val isUpdateRequired: Boolean? = null,
    @SerializedName("isDeprecated") val isDeprecated: Boolean? = null,
    @SerializedName("storeUrl") val storeUrl: String? = null
)
