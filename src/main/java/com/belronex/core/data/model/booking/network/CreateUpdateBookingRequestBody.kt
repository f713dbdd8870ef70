package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Body of a booking create/update request (see BookingMapper).
 */
data class CreateUpdateBookingRequestBody(
    @SerializedName("offer") val offer: String? = null,
    @SerializedName("origin") val origin: BookingLocation? = null,
    @SerializedName("destination") val destination: BookingLocation? = null,
    @SerializedName("waypoints") val waypoints: List<BookingLocation>? = null,
    @SerializedName("pickupTime") val pickupTime: Date? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("coupons") val coupons: List<String>? = null,
    @SerializedName("premiumLocationSaveName") val premiumLocationSaveName: String? = null,
    @SerializedName("requiresConfirmation") val requiresConfirmation: Boolean? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("deliveryReference") val deliveryReference: String? = null,
    @SerializedName("payment") val payment: BookingRequestPayment? = null,
    @SerializedName("amount") val amount: MonetaryAmount? = null,
    @SerializedName("domainFields") val domainFields: Map<String, String>? = null,
    @SerializedName("bookingProperties") val bookingProperties: BookingProperties? = null
)
