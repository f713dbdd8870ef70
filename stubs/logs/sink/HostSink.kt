// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
package logs.sink

import android.util.Log
import logs.event.LogEvent

/**
 * Writes events to the host's log (logcat), tagged with the service name.
 */
class HostSink(private val serviceName: String) : Sink {
    override fun write(event: LogEvent) {
        val text = if (event.attributes.isEmpty()) event.message else "${event.message} ${event.attributes}"
        if (event.throwable != null) {
            Log.println(event.priority, serviceName, text + "\n" + Log.getStackTraceString(event.throwable))
        } else {
            Log.println(event.priority, serviceName, text)
        }
    }
}
