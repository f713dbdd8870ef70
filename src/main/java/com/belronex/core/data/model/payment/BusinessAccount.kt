package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

data class BusinessAccount(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("passengerGroup") val passengerGroup: String? = null
)
