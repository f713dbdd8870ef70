package cancellation

/**
 * Why the passenger cancels a booking; its [name] is the reason code sent to the server.
 */
enum class DomainCancellationReasonType {
    BOOKING_UPDATE,
    ALTERNATIVE_OPPORTUNITY,
    WAIT_TIME,
    OTHER,
}
