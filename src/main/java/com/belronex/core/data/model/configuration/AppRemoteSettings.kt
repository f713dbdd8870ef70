/*
 * Holds the remote configuration payload that Gson turns into Kotlin objects, with each property
 * bound to a JSON key of the same spelling through SerializedName. Nested groups such as delivery,
 * payment, Stripe and default location arrive as their own setting types, while feature switches
 * and regional values sit directly on the root object.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call; keys missing from the JSON then keep these values, leaving each feature flag off, the
 * update interval at 60 seconds, and the optional groups null.
 */
data class AppRemoteSettings(
    @SerializedName("airportPickupSettings") val airportPickupSettings: AirportPickupSettings = AirportPickupSettings(),
    @SerializedName("deliverySettings") val deliverySettings: DeliverySettings = DeliverySettings(),
    @SerializedName("driverJobApplicationUrl") val driverJobApplicationUrl: String? = null,
    @SerializedName("isAddressViasFeatureEnabled") val isAddressViasFeatureEnabled: Boolean = false,
    @SerializedName("isDuplicateBookingsFeatureEnabled") val isDuplicateBookingsFeatureEnabled: Boolean = false,
    @SerializedName("isPairAndPayFeatureEnabled") val isPairAndPayFeatureEnabled: Boolean = false,
    @SerializedName("isPostTripTipsFeatureEnabled") val isPostTripTipsFeatureEnabled: Boolean = false,
    @SerializedName("isPromoCodeEnabled") val isPromoCodeEnabled: Boolean = false,
    @SerializedName("isPreBookingEnabled") val isPreBookingEnabled: Boolean = false,
    @SerializedName("partnerDeliverySettings") val partnerDeliverySettings: PartnerDeliverySettings? = null,
    @SerializedName("paymentMethodSettings") val paymentMethodSettings: PaymentMethodSettings = PaymentMethodSettings(),
    @SerializedName("schemaVersion") val schemaVersion: String? = null,
    @SerializedName("stripeSettings") val stripeSettings: StripeSettings = StripeSettings(),
    @SerializedName("tormeTecUpdateIntervalSec") val tormeTecUpdateIntervalSec: Int = 1 * 60, // In seconds
    @SerializedName("countryCode") val countryCode: String = "",
    @SerializedName("currencyCode") val currencyCode: String = "",
    @SerializedName("currencySymbol") val currencySymbol: String = "",
    @SerializedName("defaultLocation") val defaultLocation: DefaultLocation = DefaultLocation(),
    @SerializedName("googleFleetEngine") val googleFleetEngine: GoogleFleetEngineConfig? = null,
    @SerializedName("reverseGeocodeSettings") val reverseGeocodeSettings: ReverseGeocodeSettings? = null
)
