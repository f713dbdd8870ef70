/*
 * Crash report payloads in two forms: LogsEvent carries thread name, timestamp and a fixed "crash"
 * logger name, while RumEvent holds only the throwable, message and thread dumps; both compare by
 * value.
 */
package report.log

internal sealed class ErrorReport {

    /**
     * Log-form report; loggerName is always "crash", so it never makes two LogsEvents unequal.
     */
    class LogsEvent(
        threadName: String,
        throwable: Throwable,
        timestamp: Long,
        message: String,
        val threads: List<ThreadDump>,
    ): ErrorReport() {
        val threadName: String = threadName
        val throwable: Throwable = throwable
        val timestamp: Long = timestamp
        val message: String = message
        val loggerName: String = "crash"
        /**
         * Equal only when every field matches; throwable uses Throwable equality, which is
         * identity unless a subclass overrides it, and threads must match element by element in
         * the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is LogsEvent) return false

            if (threadName != other.threadName) return false
            if (throwable != other.throwable) return false
            if (timestamp != other.timestamp) return false
            if (message != other.message) return false
            if (loggerName != other.loggerName) return false
            if (threads != other.threads) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds each field's hash with multiplier 31 in the order equals checks them, so equal
            // events get equal hashes.
            var result = threadName.hashCode()
            result = 31 * result + throwable.hashCode()
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + loggerName.hashCode()
            result = 31 * result + threads.hashCode()
            return result
        }

        override fun toString(): String =
            "Logs(threadName=$threadName, throwable=$throwable, timestamp=$timestamp, message=$message, loggerName=$loggerName, threads=$threads)"
    }

    /**
     * Report form without thread name, timestamp or logger name; equality and hashing cover
     * throwable, message and threads only.
     */
    class RumEvent(
        throwable: Throwable,
        message: String,
        val threads: List<ThreadDump>,
    ): ErrorReport() {
        val throwable: Throwable = throwable
        val message: String = message
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is RumEvent) return false

            if (throwable != other.throwable) return false
            if (message != other.message) return false
            if (threads != other.threads) return false

            return true
        }

        override fun hashCode(): Int {
            var result = throwable.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + threads.hashCode()
            return result
        }

        override fun toString(): String =
            "Rum(throwable=$throwable, message=$message, threads=$threads)"
    }
}
