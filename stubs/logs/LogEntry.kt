// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
package logs

/**
 * One stored log line as the log upload requests carry it.
 */
data class LogEntry(
    val priority: Int,
    val message: String,
    val attributes: Map<String, Any?> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis(),
)
