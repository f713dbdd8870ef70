package logs.sink

import logs.event.LogEvent

/**
 * Where a [logs.remote.RemoteLogger] writes its events.
 */
interface Sink {
    fun write(event: LogEvent)
}
