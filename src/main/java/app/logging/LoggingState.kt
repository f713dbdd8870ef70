package app.logging

import console.ConsoleLogSink
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal class LoggingState(
    primaryLogger: ConsoleLogSink,
    remoteLogger: RemoteLogSink,
) {
    val primaryLogger: LogSink = primaryLogger
    val remoteLogger: LogSink = remoteLogger

    var context: LoggingContext = LoggingContext()

    /**
     * Tags the following log lines with the booking the passenger is busy with.
     */
    fun updateMetaData(latestActiveBookingId: String?) {
        context = context.copy(latestActiveBookingId = latestActiveBookingId)
    }

    fun updateContext(transform: (LoggingContext) -> LoggingContext) {
        context = transform(context)
    }

    /** Logs an error line (the logger's own errorWithException). */
    fun errorWithException(tag: String?, message: String) = AppLogger.errorWithException(tag, message)

    fun refreshTimestamp() {
        context = context.copy(deviceTime = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}
