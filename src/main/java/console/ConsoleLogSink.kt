/*
 * Routes the app's log levels to android.util.Log, one method per level.
 */
package console

import android.util.Log
import app.logging.LogSink
import app.logging.LoggingContext

/**
 * Writes log lines to the device log (logcat).
 */
class ConsoleLogSink : LogSink {
    /**
     * A null tag falls back to DEFAULT_TAG; a non-null throwable is logged with its stack trace.
     */
    override fun info(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        Log.i(tag ?: DEFAULT_TAG, message, throwable)
    }

    override fun warn(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        Log.w(tag ?: DEFAULT_TAG, message, throwable)
    }

    override fun error(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        Log.e(tag ?: DEFAULT_TAG, message, throwable)
    }

    override fun debug(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        Log.d(tag ?: DEFAULT_TAG, message, throwable)
    }

    /**
     * Private, so the fallback tag is known only inside this sink.
     */
    private companion object {
        const val DEFAULT_TAG = "PassengerApp"
    }
}
