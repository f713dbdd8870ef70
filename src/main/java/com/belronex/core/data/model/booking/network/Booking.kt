package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.offer.Offer
import com.google.gson.annotations.SerializedName

/**
 * A booking as the booking API returns it.
 */
data class Booking(
    @SerializedName("id") val id: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("status") val status: BookingStatus? = null,
    // The booking version; the data sources may copy the ETag response header here.
    @SerializedName("etag") var etag: String? = null,
    @SerializedName("dispatchId") val dispatchId: String? = null,
    @SerializedName("offer") val offer: Offer? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("pickupTime") val pickupTime: String? = null,
    @SerializedName("driver") val driver: BookingDriver? = null,
    @SerializedName("origin") val origin: BookingLocation? = null,
    @SerializedName("destination") val destination: BookingLocation? = null,
    @SerializedName("waypoints") val waypoints: List<BookingLocation>? = null,
    @SerializedName("vehicle") val vehicle: BookingVehicle? = null,
    @SerializedName("estimatedTimeArrival") val estimatedTimeArrival: Double? = null,
    @SerializedName("destinationEtaMinutes") val destinationEtaMinutes: Double? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("tip") val tip: MonetaryAmount? = null,
    @SerializedName("payment") val payment: BookingPayment? = null,
    @SerializedName("waitingTime") val waitingTime: BookingWaitingTime? = null,
    @SerializedName("bookingProperties") val bookingProperties: BookingProperties? = null,
    @SerializedName("pricing") val pricing: BookingPricing? = null,
    @SerializedName("publicElnoViaConfig") val publicElnoViaConfig: PublicElnoViaConfig? = null,
    @SerializedName("scheduleType") val scheduleType: BookingScheduleType? = null,
    @SerializedName("currentActiveBooking") val currentActiveBooking: CurrentActiveBooking? = null,
    @SerializedName("googleFleetEngine") val googleFleetEngine: GoogleFleetEngine? = null,
    @SerializedName("passengerAppWaitingScreenConfig") val passengerAppWaitingScreenConfig: PassengerAppWaitingScreenConfig? = null,
    @SerializedName("coupons") val coupons: List<Coupon>? = null
)
