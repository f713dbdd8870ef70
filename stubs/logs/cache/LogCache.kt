// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
package logs.cache

import logs.core.LogEngine
import logs.event.LogEvent
import model.transform.Transformer

/**
 * The "logs" feature: keeps the latest events (after [transformer]) in memory.
 */
class LogCache(
    val engine: LogEngine,
    capacity: Int?,
    private val transformer: Transformer<LogEvent>,
) : LogEngine.Feature {

    override val name: String = "logs"

    private val capacity = capacity ?: DEFAULT_CAPACITY
    private val events = ArrayDeque<LogEvent>()

    fun add(event: LogEvent) {
        val transformed = transformer.transform(event)
        synchronized(events) {
            events.addLast(transformed)
            while (events.size > capacity) events.removeFirst()
        }
    }

    fun snapshot(): List<LogEvent> = synchronized(events) { events.toList() }

    private companion object {
        const val DEFAULT_CAPACITY = 500
    }
}
