package lambdas

import app.monitoring.SentryInitializer
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Configures Sentry's options for [SentryInitializer]: environment and release. No DSN is set in
 * this build, so Sentry stays disabled and sends nothing.
 */
class SentryOptionsAction(
    private val kind: Int,
    private val initializer: SentryInitializer,
    private val environment: String,
    private val release: String,
) : Sentry.OptionsConfiguration<SentryAndroidOptions> {

    override fun configure(options: SentryAndroidOptions) {
        options.dsn = ""
        options.environment = environment
        options.release = release
    }
}
