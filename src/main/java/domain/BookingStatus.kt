/*
 * Extension checks that sort a booking or its status into trip, terminal, completed, in-progress
 * and cancelled groups.
 */
package domain

/**
 * Needs both an active trip stage and at least one of the pickup or destination addresses.
 */
val Booking2.isOnTripWithAddresses: Boolean
    get() = (status == BookingStatus2.PICKING_UP || status == BookingStatus2.FOLLOWON || status == BookingStatus2.ARRIVED_AT_PICKUP || status == BookingStatus2.DROPPING_OFF) && (pickupAddress != null || destinationAddress != null)

fun BookingStatus2.isTerminalStatus(): Boolean {
    return this == BookingStatus2.NO_SHOW || this == BookingStatus2.CANCELLED
}

val Booking2.isCompleted: Boolean
    get() = status != null && status == BookingStatus2.COMPLETED

val Booking2.isInProgress: Boolean
    get() = status != null && (status == BookingStatus2.ASSIGNING_DRIVER || status == BookingStatus2.PICKING_UP || status == BookingStatus2.FOLLOWON || status == BookingStatus2.ARRIVED_AT_PICKUP || status == BookingStatus2.DROPPING_OFF || status == BookingStatus2.PAUSED)

/**
 * With a nullable receiver, a null status gives false; it covers the same two statuses as
 * isTerminalStatus.
 */
fun BookingStatus2?.isCancelled(): Boolean {
    return this == BookingStatus2.CANCELLED || this == BookingStatus2.NO_SHOW
}
