package com.belronex.core.data.model.history

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.offer.Offer
import com.google.gson.annotations.SerializedName

/**
 * One booking of the passenger's history list, as the history API returns it.
 */
data class HistoryResponseItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("bookingId") val bookingId: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("pickupTime") val pickupTime: String? = null,
    @SerializedName("status") val status: BookingStatus? = null,
    @SerializedName("origin") val origin: BookingLocation? = null,
    @SerializedName("destination") val destination: BookingLocation? = null,
    @SerializedName("waypoints") val waypoints: List<BookingLocation>? = null,
    @SerializedName("vehicle") val vehicle: BookingVehicle? = null,
    @SerializedName("pricing") val pricing: BookingPricing? = null,
    @SerializedName("waitingTime") val waitingTime: BookingWaitingTime? = null,
    @SerializedName("ratings") val ratings: List<BookingRating>? = null,
    @SerializedName("scheduleType") val scheduleType: BookingScheduleType? = null,
    @SerializedName("requiresPaymentAuthorization") val requiresPaymentAuthorization: Boolean? = null,
    @SerializedName("payment") val payment: BookingPayment? = null,
    @SerializedName("offer") val offer: Offer? = null
)
