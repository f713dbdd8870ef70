package com.belronex.core.data.model.booking.network

/**
 * The kind of a discount on a booking's price.
 */
enum class BookingPricingDiscountType {
    COUPON,
}
