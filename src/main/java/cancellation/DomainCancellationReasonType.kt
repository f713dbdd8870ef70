package cancellation

/**
 * The reasons a passenger can give for cancelling a booking.
 *
 * [value] is the reason as analytics events report it; the API takes the [name].
 */
enum class DomainCancellationReasonType(val value: String) {
    BOOKING_UPDATE("booking_update"),
    ALTERNATIVE_OPPORTUNITY("alternative_opportunity"),
    WAIT_TIME("wait_time"),
    OTHER("other")
}
