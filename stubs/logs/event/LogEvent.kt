// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
package logs.event

/**
 * One log line handed to a [logs.sink.Sink]: its priority (android.util.Log levels), text, error and attributes.
 */
data class LogEvent(
    val priority: Int,
    val message: String,
    val throwable: Throwable? = null,
    val attributes: Map<String, Any?> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis(),
)
