/*
 * Waiting kind; Gson maps JSON "short" and "long" to short_ and long_.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

enum class BookingWaitingType {
    @SerializedName("short")
    short_,

    @SerializedName("long")
    long_;
}
