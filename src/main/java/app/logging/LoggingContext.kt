/*
 * Holds optional user, booking and device-time values passed to sinks.
 */
package app.logging

data class LoggingContext(
    val userId: String? = null,
    val latestActiveBookingId: String? = null,
    val deviceTime: String? = null,
    val bookingChannelId: String = "YOUR_BOOKING_CHANNEL_ID",
)
