/*
 * Application entry point that starts app-wide services when the process is created. `onCreate`
 * builds a main-thread supervisor scope and registers the activity tracker. It then launches one
 * coroutine that initializes crash reporting, Datadog, notifications and maps in that order.
 * Finally it synchronously sets up a second, named Firebase app from string resources. All
 * injected fields are `lateinit`, so they must be set before `onCreate` reads them.
 */
package com.belronex.passengerapp

import app.di2.BaseApplication
import app.init.AppContextHolder
import app.init.FeatureInitializer
import app.push.InstallationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.belronex.fleetcars.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lifecycle.ActivityContextProvider

class PassengerAppApplication : BaseApplication() {

    @Inject lateinit var initializeCrashReportingUseCase: FeatureInitializer
    @Inject lateinit var initializeDatadogUseCase: FeatureInitializer
    @Inject lateinit var initializeNotificationsUseCase: InstallationProvider
    @Inject lateinit var initializeMapUseCase: FeatureInitializer
    @Inject lateinit var contextProvider: ActivityContextProvider
    @Inject lateinit var initializeFirebaseClientConfigUseCase: AppContextHolder

    lateinit var coroutineScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()

        // `SupervisorJob` keeps a failed child from cancelling the scope, so later launches in
        // `coroutineScope` still work.
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        registerActivityLifecycleCallbacks(contextProvider)
        // The four steps run one after another; if one throws, the rest in this block are skipped.
        // `Dispatchers.Main` posts the start, so `initializeProvider` below runs first.
        coroutineScope.launch {
            initializeCrashReportingUseCase.init()
            initializeDatadogUseCase.init()
            initializeNotificationsUseCase.ensureInstallation()
            initializeMapUseCase.init()
        }
        initializeProvider()
    }

    private fun initializeProvider() {
        val client = initializeFirebaseClientConfigUseCase
        val context = client.application
        val options = FirebaseOptions.Builder()
            .setProjectId(
                context.getString(
                    R.string.firebase_client_project_id,
                ),
            )
            .setApiKey(
                context.getString(
                    R.string.firebase_client_api_key,
                ),
            )
            .setApplicationId(
                context.getString(
                    R.string.firebase_client_application_id,
                ),
            )
            .setDatabaseUrl(
                context.getString(
                    R.string.firebase_client_database_url,
                ),
            )
            .setStorageBucket(
                context.getString(
                    R.string.firebase_client_storage_bucket,
                ),
            )
            .build()
        // A named instance sits beside the default `FirebaseApp`; calling this twice with the same
        // name throws `IllegalStateException`.
        val firebaseApp = FirebaseApp.initializeApp(context, options, "FIREBASE_CLIENT_INSTANCE_NAME")
        firebaseApp.setDataCollectionDefaultEnabled(false)
    }
}
