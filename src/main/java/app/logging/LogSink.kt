/*
 * Defines the four-level sink contract, where the tag, throwable and context may each be null.
 */
package app.logging

interface LogSink {
    fun info(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?)

    fun warn(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?)

    fun error(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?)

    fun debug(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?)
}
