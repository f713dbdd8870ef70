package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

enum class PaymentMethodTypeV2 {
    @SerializedName("card")
    CARD,

    @SerializedName("googlePay")
    GOOGLE_PAY,

    @SerializedName("invoice")
    INVOICE;
}
