/*
 * Lists the kinds of booking entity, which is currently only one.
 */
package com.belronex.core.data.model.booking.network

enum class BookingEntityType {
    /**
     * The constant's name is lowercase, so name gives the exact string booking.
     */
    booking
}
