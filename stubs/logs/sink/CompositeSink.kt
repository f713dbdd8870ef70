// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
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
