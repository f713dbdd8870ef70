/*
 * Implements LogSink by forwarding each call to a lazily built RemoteLogger. On first use it sets
 * up the log engine with a cache feature, picks a sink from the builder's sample rate and remote
 * flag, and tags the logger with fixed attributes. Each level method first syncs the user and
 * booking id attributes from the context, then logs the message with the context flattened to a
 * map by BookingLogHelper.
 */
package app.logging

import app.support.BookingLogHelper
import logs.cache.LogCache
import logs.core.LogEngine
import logs.engine.LogEngineImpl
import logs.event.LogEvent
import logs.noop.NoOpSink
import logs.remote.RemoteLogger
import logs.sink.CompositeSink
import logs.sink.HostSink
import logs.sink.Sink
import model.transform.IdentityTransformer

class RemoteLogSink : LogSink {
    /**
     * Built lazily, so engine setup and sink choice happen once, at the first log call rather than
     * at construction.
     */
    val logger by lazy {
        val transformer = IdentityTransformer<LogEvent>()
        val engine = LogEngine.getInstance(null) as LogEngineImpl
        engine.registerFeature(LogCache(engine, null, transformer))
        LogEngine.verbosity = 3

        val builder = RemoteLogger.Builder()
        builder.logEnabled = false
        builder.remoteEnabled = false
        builder.debugMode = false
        builder.verbose = false
        val builderEngine = builder.engine
        // Null when no "logs" feature is registered; otherwise the unwrapped feature is cast to
        // LogCache.
        val logCache = builderEngine.getFeature("logs")?.let { it.unwrap() as LogCache }
        // Picks the sink from the sample rate and the host flag
        val sampled = builder.sampleRate > 0.0f
        // Sampled and remote gives both sinks together; sampled alone, the created sink; remote
        // alone, a host sink named by serviceName or "unknown"; neither, a no-op sink.
        val sink: Sink = if (sampled && builder.remoteEnabled) {
            CompositeSink(
                arrayOf(
                    builder.createSink(builderEngine, logCache),
                    HostSink(builderEngine.serviceName() ?: "unknown"),
                )
            )
        } else if (sampled) {
            builder.createSink(builderEngine, logCache)
        } else if (builder.remoteEnabled) {
            HostSink(builderEngine.serviceName() ?: "unknown")
        } else {
            NoOpSink()
        }
        // These attributes are set once here, while updateContext adds or removes the per-call
        // ones.
        RemoteLogger(sink).also {
            it.addAttribute("human-readable-id", "demotaxi")
            it.addAttribute("booking-channel-id", "YOUR_BOOKING_CHANNEL_ID")
            it.addAttribute("product-version-name", "4.8.0")
        }
    }

    override fun info(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        updateContext(context)
        // Levels ascend across the four methods: 3 debug, 4 info, 5 warn, 6 error. A null tag
        // prints as "null: message", and a null context sends an empty map.
        logger.log(
            4,
            "$tag: $message",
            throwable,
            context?.let { BookingLogHelper.run { it.toMap() } } ?: emptyMap(),
        )
    }

    override fun warn(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        updateContext(context)
        logger.log(
            5,
            "$tag: $message",
            throwable,
            context?.let { BookingLogHelper.run { it.toMap() } } ?: emptyMap(),
        )
    }

    override fun error(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        updateContext(context)
        logger.log(
            6,
            "$tag: $message",
            throwable,
            context?.let { BookingLogHelper.run { it.toMap() } } ?: emptyMap(),
        )
    }

    /**
     * A null context or null id falls to the remove branch, so an id from an earlier call is
     * cleared rather than carried into this entry.
     */
    private fun updateContext(context: LoggingContext?) {
        context?.latestActiveBookingId?.let { logger.addAttribute("latest-active-booking-id", it) }
            ?: logger.attributes.remove("latest-active-booking-id")

        context?.userId?.let { logger.addAttribute("user-id", it) }
            ?: logger.attributes.remove("user-id")
    }

    override fun debug(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        updateContext(context)
        logger.log(
            3,
            "$tag: $message",
            throwable,
            context?.let { BookingLogHelper.run { it.toMap() } } ?: emptyMap(),
        )
    }
}
