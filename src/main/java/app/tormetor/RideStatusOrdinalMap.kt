package app.tormetor

import domain.BookingStatus2

/**
 * The ride's phase for each status (by ordinal), as the driver-details screen tells them apart: 1 the driver is on the
 * way to the pickup, 2 the driver is completing a trip nearby, 3 the passenger is on board, 4 the driver is at the
 * pickup; 0 any other status.
 */
val RideStatusOrdinalMap: IntArray = IntArray(BookingStatus2.entries.size).also { phases ->
    listOf(BookingStatus2.DRIVER_ASSIGNED, BookingStatus2.BOOKED, BookingStatus2.PICKING_UP, BookingStatus2.ON_THE_WAY_TO_PICKUP)
        .forEach { phases[it.ordinal] = 1 }
    phases[BookingStatus2.FOLLOWON.ordinal] = 2
    listOf(BookingStatus2.POB, BookingStatus2.IN_PROGRESS, BookingStatus2.ON_THE_WAY_TO_DESTINATION, BookingStatus2.DROPPING_OFF)
        .forEach { phases[it.ordinal] = 3 }
    phases[BookingStatus2.ARRIVED_AT_PICKUP.ordinal] = 4
}
