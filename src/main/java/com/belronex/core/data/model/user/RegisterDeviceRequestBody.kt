package com.belronex.core.data.model.user

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequestBody(
    @SerializedName("installationId") val installationId: String,
    @SerializedName("token") val token: String,
)
