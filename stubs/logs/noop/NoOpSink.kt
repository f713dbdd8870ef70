package logs.noop

import logs.event.LogEvent
import logs.sink.Sink

/**
 * Drops every event: used when remote logging is off.
 */
class NoOpSink : Sink {
    override fun write(event: LogEvent) = Unit
}
