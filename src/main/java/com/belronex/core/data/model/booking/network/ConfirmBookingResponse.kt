/*
 * Gson model of the booking confirmation reply. bookingId and id are read from the body as
 * separate fields. Every parameter has a default, so Kotlin generates a no-argument constructor
 * that Gson can use, and absent keys stay null. Because etag is @Transient, Gson neither reads nor
 * writes it, so it stays null until it is set after parsing.
 */
package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.offer.Offer
import com.google.gson.annotations.SerializedName

data class ConfirmBookingResponse(
    @SerializedName("bookingId") val bookingId: String? = null,
    @SerializedName("status") val status: BookingStatus? = null,
    // Not in the body: the data sources copy the ETag response header (the booking version) here.
    @Transient var etag: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("offer") val offer: Offer? = null,
    @SerializedName("pickupTime") val pickupTime: String? = null,
    @SerializedName("origin") val origin: BookingLocation? = null,
    @SerializedName("destination") val destination: BookingLocation? = null,
    @SerializedName("waypoints") val waypoints: List<BookingLocation>? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("payment") val payment: BookingPayment? = null,
    @SerializedName("waitingTime") val waitingTime: BookingWaitingTime? = null,
    @SerializedName("bookingProperties") val bookingProperties: BookingProperties? = null,
    @SerializedName("coupons") val coupons: List<Coupon>? = null
)
