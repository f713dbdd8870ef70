package logs.sink

import logs.event.LogEvent

/**
 * Writes each event to every one of [sinks].
 */
class CompositeSink(private val sinks: Array<Sink>) : Sink {
    override fun write(event: LogEvent) {
        sinks.forEach { it.write(event) }
    }
}
