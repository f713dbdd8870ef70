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
