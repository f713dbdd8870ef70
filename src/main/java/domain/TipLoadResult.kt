package domain

/**
 * The waiting time the passenger chose for a booking: short or long.
 */
enum class TipLoadResult {
    ASSIGNING_DRIVER_SHORT_WAIT,
    WAITING_CONFIRMATION_LONG_WAIT,
}
