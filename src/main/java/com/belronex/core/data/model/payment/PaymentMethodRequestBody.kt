/*
 * Body that names a payment provider; the name may be null.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethodRequestBody(
    @SerializedName("paymentProviderName") val paymentProviderName: String? = null
)
