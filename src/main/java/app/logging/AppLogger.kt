/*
 * Routes log calls at four levels through one shared LoggingState. Each call refreshes the state
 * first, writes to the console sink without context, forwards to the remote sink only when remote
 * is true, and always sends the message to GraylogLogger with the shared context. info has no
 * remote option, so it never reaches the remote sink.
 */
package app.logging

import com.belronex.core.logger.GraylogLogger
import console.ConsoleLogSink

class AppLogger {

    companion object AppLoggerFunctions {
        /**
         * Built once with the companion; every logging function below reads this same instance.
         */
        internal val defaultLogger = LoggingState(
            primaryLogger = ConsoleLogSink(),
            remoteLogger = RemoteLogSink(),
        )

        /**
         * The logger state that the logging functions share.
         */
        internal fun defaultLogger(): LoggingState = defaultLogger

        fun info(tag: String?, message: String) {
            with(defaultLogger) {
                // Runs before any write below, so each sink in this call sees whatever state it
                // refreshes.
                refreshTimestamp()

                // The console sink always gets a null context; only the remote sink and Graylog
                // receive the shared one.
                primaryLogger.info(tag, message, null, null)
                GraylogLogger.log(tag, message, GraylogLevel.INFORMATIONAL, context)
            }
        }

        /**
         * Shorthand for warn that never forwards to the remote sink.
         */
        fun warnDefault(tag: String?, message: String, throwable: Throwable? = null) = warn(tag, message, throwable, false)

        fun warn(tag: String?, message: String, throwable: Throwable? = null, remote: Boolean = false) {
            with(defaultLogger) {
                refreshTimestamp()

                primaryLogger.warn(tag, message, throwable, null)
                if (remote) remoteLogger.warn(tag, message, throwable, context)
                GraylogLogger.log(tag, message, GraylogLevel.WARNING, context)
            }
        }

        fun error(tag: String?, message: String, throwable: Throwable? = null, remote: Boolean = false) {
            with(defaultLogger) {
                refreshTimestamp()

                primaryLogger.error(tag, message, throwable, null)
                if (remote) remoteLogger.error(tag, message, throwable, context)
                GraylogLogger.log(tag, message, GraylogLevel.ERROR, context)
            }
        }

        /**
         * Delegates to error unchanged, since an Exception is already a Throwable.
         */
        fun errorWithException(tag: String?, message: String, exception: Exception? = null, remote: Boolean = false) {
            error(tag, message, exception, remote)
        }

        fun debug(tag: String?, message: String, throwable: Throwable? = null, remote: Boolean = false) {
            with(defaultLogger) {
                refreshTimestamp()

                primaryLogger.debug(tag, message, throwable, null)
                if (remote) remoteLogger.debug(tag, message, throwable, context)
                GraylogLogger.log(tag, message, GraylogLevel.DEBUG, context)
            }
        }
    }
}
