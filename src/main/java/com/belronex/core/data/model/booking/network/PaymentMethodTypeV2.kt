/*
 * Payment method types with the camelCase strings Gson writes and reads for them through
 * @SerializedName; Gson reads an unknown string as null.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

enum class PaymentMethodTypeV2 {
    @SerializedName("personalCard")
    personalCard,

    @SerializedName("businessCard")
    businessCard,

    @SerializedName("card")
    card,

    @SerializedName("creditCard")
    creditCard,

    @SerializedName("cash")
    cash,

    @SerializedName("applePay")
    applePay,

    @SerializedName("googlePay")
    googlePay,

    @SerializedName("businessDispatchInvoice")
    businessDispatchInvoice;
}
