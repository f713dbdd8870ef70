/*
 * Common contract for startup steps that run as suspending calls and report a Result.
 */
package app.init

import result.Result

public interface FeatureInitializer {
    public suspend fun init(): Result
}
