package com.belronex.core.data.model.booking.network

/**
 * Which screen the passenger app shows while the booking waits, as the booking API names it.
 */
enum class ScreenCode {
    BOOKING_CONFIRMED,
    DISPATCH_CANCELLED,
}
