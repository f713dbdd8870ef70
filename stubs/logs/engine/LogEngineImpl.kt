// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
package logs.engine

import logs.core.LogEngine

/**
 * The default [LogEngine]: keeps its features by name.
 */
class LogEngineImpl(private val name: String?) : LogEngine() {

    private val features = LinkedHashMap<String, LogEngine.Feature>()

    override fun serviceName(): String? = name

    override fun registerFeature(feature: LogEngine.Feature) {
        synchronized(features) { features[feature.name] = feature }
    }

    override fun getFeature(name: String): LogEngine.FeatureHandle? =
        synchronized(features) { features[name] }?.let { LogEngine.FeatureHandle(it) }
}
