// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
package logs.noop

import logs.event.LogEvent
import logs.sink.Sink

/**
 * Drops every event: used when remote logging is off.
 */
class NoOpSink : Sink {
    override fun write(event: LogEvent) = Unit
}
