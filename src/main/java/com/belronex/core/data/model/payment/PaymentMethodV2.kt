/*
 * Holds one payment method as Gson reads it from JSON, with each field bound to its SerializedName
 * key and left null when the key is missing. Provider-specific card or business details nest in
 * ProviderPaymentMethod.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/**
 * Every field is nullable with a null default, so a null flag such as canUseForBooking means
 * neither true nor false.
 */
data class PaymentMethodV2(
    @SerializedName("id") val id: String? = null,
    @SerializedName("canUseForBooking") val canUseForBooking: Boolean? = null,
    @SerializedName("paymentProvider") val paymentProvider: PaymentProvider? = null,
    @SerializedName("ownerType") val ownerType: PaymentAccountType? = null,
    @SerializedName("paymentMethodType") val paymentMethodType: PaymentMethodTypeV2? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("canPassengerEdit") val canPassengerEdit: Boolean? = null,
    @SerializedName("stripePaymentMethod") val stripePaymentMethod: ProviderPaymentMethod? = null,
    @SerializedName("businessAccount") val businessAccount: BusinessAccount? = null
) {
}
