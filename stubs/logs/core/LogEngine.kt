// Stand-in for the logging library (renamed `logs.*` in the decompiled code) that RemoteLogSink uses,
// which no registry serves: only the members this app calls; it keeps recent lines in memory and logcat.
package logs.core

import logs.engine.LogEngineImpl

/**
 * The logging engine: one instance per name, holding the features (such as the log cache) registered on it.
 */
abstract class LogEngine {

    abstract fun serviceName(): String?

    abstract fun registerFeature(feature: Feature)

    abstract fun getFeature(name: String): FeatureHandle?

    /**
     * Something that plugs into the engine under a [name].
     */
    interface Feature {
        val name: String
    }

    /**
     * A registered feature, as [getFeature] hands it out.
     */
    class FeatureHandle(private val feature: Feature) {
        fun unwrap(): Any = feature
    }

    companion object {
        /**
         * The lowest android.util.Log priority that is written.
         */
        @JvmStatic
        var verbosity: Int = 2

        private val instances = mutableMapOf<String?, LogEngineImpl>()

        @JvmStatic
        fun getInstance(name: String?): LogEngine = synchronized(instances) {
            instances.getOrPut(name) { LogEngineImpl(name) }
        }
    }
}
