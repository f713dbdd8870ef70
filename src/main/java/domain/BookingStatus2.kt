package domain

/**
 * The state of a booking as the app shows it. The order matters: BookingUiUpdater draws the ride by the ordinal (4-6 and
 * 11: the driver on the way to the pickup or at it, or finishing a trip nearby; 7: the passenger on board).
 */
enum class BookingStatus2 {
    ASSIGNING_DRIVER,
    UPCOMING_BOOKING,
    BOOKED,
    DRIVER_ASSIGNED,
    PICKING_UP,
    ON_THE_WAY_TO_PICKUP,
    ARRIVED_AT_PICKUP,
    DROPPING_OFF,
    POB,
    ON_THE_WAY_TO_DESTINATION,
    IN_PROGRESS,
    FOLLOWON,
    COMPLETED,
    PAUSED,
    NO_SHOW,
    CANCELLED,
    DRIVER_NOT_FOUND,
    REQUIRES_PAYMENT_CONFIRMATION,
    REQUIRES_BOOKING_CONFIRMATION,
    CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
    NO_FLEETS_AVAILABLE,
    DELETED,
    UNKNOWN,
}
