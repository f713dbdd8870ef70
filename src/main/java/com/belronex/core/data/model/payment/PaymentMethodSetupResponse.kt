/*
 * Reply to a payment method setup, carrying a nullable secret.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethodSetupResponse(
    @SerializedName("secret") val secret: String? = null
)
