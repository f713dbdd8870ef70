/*
 * Returns the SentryConfig given at construction on every invoke, as a Function0.
 */
package app.config

import com.belronex.core.data.model.sentry.SentryConfig

class SentryConfigProvider(private val sentryConfig: SentryConfig): Function0<SentryConfig> {
    override fun invoke(): SentryConfig {
        return this.sentryConfig
    }
}
