// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
package logs.sink

import logs.event.LogEvent

/**
 * Where a [logs.remote.RemoteLogger] writes its events.
 */
interface Sink {
    fun write(event: LogEvent)
}
