package callbacks

import com.belronex.core.data.model.sentry.SentryConfig
import io.sentry.IScope
import io.sentry.ScopeCallback

/**
 * Tags every crash report with the brand and the app's and core library's versions.
 */
class ScopeConfigurer(
    private val sentryConfig: SentryConfig,
    private val kind: Int,
) : ScopeCallback {

    override fun run(scope: IScope) {
        scope.setTag("tenant", sentryConfig.tenant)
        scope.setTag("product_version", sentryConfig.productVersion)
        scope.setTag("core_version", sentryConfig.coreVersion)
    }
}
