/*
 * Starts Sentry error reporting for an Android application and then configures its global scope.
 * Settings come from the provider only when initialize runs.
 */
package app.monitoring

import android.app.Application
import callbacks.ScopeConfigurer
import com.belronex.core.data.model.sentry.SentryConfig
import io.sentry.Sentry
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import lambdas.SentryOptionsAction

class SentryInitializer(
    val application: Application,
    val configProvider: () -> SentryConfig
) : Initializer {

    override fun initialize() {
        // The config is read once here and the same values are passed to both the options action
        // and the scope configurer.
        val sentryConfig = configProvider.invoke()

        SentryAndroid.init(
            application,
            AndroidLogger(),
            SentryOptionsAction(4, this, sentryConfig.environment, sentryConfig.productVersion)
        )

        // This call comes after SentryAndroid.init so that the scope applies to the SDK that was
        // just started.
        Sentry.configureScope(ScopeConfigurer(sentryConfig, 12))
    }
}
