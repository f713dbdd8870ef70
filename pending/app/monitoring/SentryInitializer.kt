package app.monitoring

import android.app.Application
import callbacks.ScopeConfigurer
import com.belronex.core.data.model.sentry.SentryConfig
import io.sentry.android.core.h_2
import io.sentry.android.core.m0_2
import io.sentry.f2_2
import lambdas.SentryOptionsAction

class SentryInitializer(
    val application: Application,
    val configProvider: () -> SentryConfig
) : Initializer {

    override fun initialize() {
        val sentryConfig = configProvider.invoke()

        m0_2.b(
            application,
            h_2(),
            SentryOptionsAction(4, this, sentryConfig.environment, sentryConfig.productVersion)
        )

        f2_2.b().p(ScopeConfigurer(sentryConfig, 12))
    }
}
