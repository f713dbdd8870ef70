// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
package logs.remote

import logs.cache.LogCache
import logs.core.LogEngine
import logs.engine.LogEngineImpl
import logs.event.LogEvent
import logs.sink.HostSink
import logs.sink.Sink

/**
 * A logger that writes events, with its attributes, to a [Sink].
 */
class RemoteLogger(private val sink: Sink) {

    val attributes: MutableMap<String, Any?> = LinkedHashMap()

    fun addAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun log(priority: Int, message: String, throwable: Throwable?, localAttributes: Map<String, Any?>) {
        if (priority < LogEngine.verbosity) return
        sink.write(LogEvent(priority, message, throwable, attributes + localAttributes))
    }

    /**
     * Settings for a [RemoteLogger] and the sink it writes to.
     */
    class Builder {
        var logEnabled: Boolean = true
        var remoteEnabled: Boolean = true
        var debugMode: Boolean = false
        var verbose: Boolean = false
        var sampleRate: Float = 100f
        val engine: LogEngineImpl = LogEngine.getInstance(null) as LogEngineImpl

        /**
         * A sink that keeps events in [cache] and, when local logging is on, also writes them to logcat.
         */
        fun createSink(engine: LogEngine, cache: LogCache?): Sink {
            val host = if (logEnabled || debugMode || verbose) HostSink(engine.serviceName() ?: "logs") else null
            return object : Sink {
                override fun write(event: LogEvent) {
                    cache?.add(event)
                    host?.write(event)
                }
            }
        }

        fun build(): RemoteLogger = RemoteLogger(createSink(engine, engine.getFeature("logs")?.unwrap() as? LogCache))
    }
}
