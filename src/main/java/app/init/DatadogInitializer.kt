/*
 * Sets up Datadog when the client token string resource is non-empty. It uses the US1 site, "prod"
 * as the environment, "release" as the variant, "passenger-app-android" as the service name, and
 * granted tracking consent. A confirmed setup is reported as Result.Loading. A failed registration
 * gives an ErrorResult with no error, and a missing token gives an ErrorResult with a message.
 */
package app.init

import android.app.Application
import lifecycle.ActivityContextProvider
import com.belronex.fleetcars.R
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import result.Result
import app.error.AppError

class DatadogInitializer(
    private val environment: ActivityContextProvider,
) : FeatureInitializer {

    override suspend fun init(): Result {
        // ifEmpty maps an empty token to null, so the branch below treats an empty resource as
        // missing.
        val clientToken: String? = environment.context.getString(R.string.datadog_client_token).ifEmpty { null }
        return if (clientToken != null) {
            val application: Application = environment.application
            val site = DatadogSite.US1
            val configuration = Configuration.Builder(
                clientToken,
                "prod",
                "release",
                "passenger-app-android",
            ).useSite(site).build()

            // Registers the default SDK core unless one is already registered.
            Datadog.initialize(application, configuration, TrackingConsent.GRANTED)

            // Checking after initialize means the result reflects the SDK's actual state rather
            // than assuming the call succeeded.
            val ready = Datadog.isInitialized()
            if (ready) Result.Loading else Result.ErrorResult(null)
        } else {
            Result.ErrorResult(AppError("Datadog is not initialized, client token was missing."))
        }
    }
}
