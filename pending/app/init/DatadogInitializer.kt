package app.init

import android.app.Application
import lifecycle.ActivityContextProvider
import c8.l_2
import com.belronex.fleetcars.R
import j7.p_2
import j7.v_2
import j7.w_2
import mz.b0_2
import result.Result
import app.error.AppError

class DatadogInitializer(
    private val environment: ActivityContextProvider,
) : FeatureInitializer {

    override suspend fun init(): Result {
        val clientToken: String? = environment.getContext().getString(R.string.datadog_client_token).ifEmpty { null }
        return if (clientToken != null) {
            val application: Application = environment.getApplication()
            val site = b0_2.v
            val configuration = g7.b_2(
                g7.b_2.h,
                clientToken,
                "release",
                "prod",
                "passenger-app-android",
                true,
                site,
            )

            // Registers the default SDK core unless one is already registered.
            val registry: w_2 = z6.b_2.a
            synchronized(registry) {
                if (registry.b["_dd.sdk_core.default"] != null) {
                    a7.a_2.b_2.a(l_2.a, a7.a_2.c_2.WARN, a7.a_2.d_2.USER, z6.c_2.w, null, false, 56)
                } else {
                    val instanceId: String? = z6.b_2.b.a("null/" + configuration.a.h.v)
                    if (instanceId == null) {
                        a7.a_2.b_2.a(l_2.a, a7.a_2.c_2.ERROR, a7.a_2.d_2.USER, z6.d_2.w, null, false, 56)
                    } else {
                        val core = p_2(application, instanceId, "_dd.sdk_core.default")
                        core.k(configuration)
                        core.j().i.f()
                        val instances = registry.b
                        if (instances.containsKey("_dd.sdk_core.default")) {
                            a7.a_2.b_2.a(
                                registry.a,
                                a7.a_2.c_2.WARN,
                                a7.a_2.d_2.USER,
                                v_2("_dd.sdk_core.default"),
                                null,
                                false,
                                56,
                            )
                        } else {
                            instances["_dd.sdk_core.default"] = core
                        }
                    }
                }
            }

            val ready = z6.b_2.b()
            if (ready) Result.Loading else Result.ErrorResult(null)
        } else {
            Result.ErrorResult(AppError("Datadog is not initialized, client token was missing."))
        }
    }
}
