/*
 * A booking's payment kinds; Gson maps each constant to the camel-case JSON name on it.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

enum class BookingPaymentType {
    @SerializedName("creditCard")
    creditCard,

    @SerializedName("cash")
    cash,

    @SerializedName("googlePay")
    googlePay,

    @SerializedName("applePay")
    applePay,

    @SerializedName("businessAccount")
    businessAccount;
}
