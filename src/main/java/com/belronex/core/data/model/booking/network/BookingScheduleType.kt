/*
 * Lists the two scheduling modes a booking can take.
 */
package com.belronex.core.data.model.booking.network

enum class BookingScheduleType {
    ASAP,

    PREBOOKING
}
