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
