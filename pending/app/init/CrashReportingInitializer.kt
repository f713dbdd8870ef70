package app.init

import app.monitoring.SentryInitializer
import result.Result

class CrashReportingInitializer(
    val sentryInitializer: SentryInitializer,
) : FeatureInitializer {
    override suspend fun init(): Result {
        sentryInitializer.initialize()
        return Result.Loading
    }
}
