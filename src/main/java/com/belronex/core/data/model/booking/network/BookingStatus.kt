/*
 * Enumerates the states a booking can be in. PAUSE and PAUSED, and COMPLETE and COMPLETED, are
 * separate constants, so a check against one does not match the other.
 */
package com.belronex.core.data.model.booking.network

enum class BookingStatus {
    NEW,
    ASSIGN,
    PAUSE,
    PAUSED,
    ENROUTE,
    ARRIVED,
    MADECONTACT,
    DROPPINGOFF,
    NOSHOW,

    CUSTOMER_CANCELLED,
    DRIVER_CANCELLED,

    DISPATCH_CANCELLED,

    COMPLETE,

    COMPLETED,
    BACKTOBASE,
    TRANSFERRED,
    FOLLOWON,
    WAIT,
    BOOKED,
    ARCHIVE_CUSTOMER_CANCELLED,
    ARCHIVE_COMPLETE,
    PAYMENT
}
