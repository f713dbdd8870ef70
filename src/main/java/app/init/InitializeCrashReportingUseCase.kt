/*
 * Runs Sentry setup as a startup step and reports Result.Loading once initialize returns.
 */
package app.init

import app.monitoring.SentryInitializer
import result.Result

public class InitializeCrashReportingUseCase(
    private val reporter: SentryInitializer,
) : FeatureInitializer {

    override suspend fun init(): Result {
        reporter.initialize()
        return Result.Loading
    }
}
