package com.belronex.core.data.model.user

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequestBody(
    @SerializedName("token") val token: String,
)
