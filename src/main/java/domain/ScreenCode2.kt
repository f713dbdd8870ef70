package domain

/**
 * Which waiting screen the server asks the app to show for a booking.
 */
enum class ScreenCode2 {
    BOOKING_CONFIRMED,
    DISPATCH_CANCELLED,
}
