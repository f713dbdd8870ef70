/*
 * Starts the Robolectric application and checks two things. Its injected fields must hold the
 * expected initializer types, and those initializers must already have run. A ride-tracking
 * notification channel must exist, and a second Firebase app must be registered with its own
 * project id and data collection off. The main looper is idled first so that work posted during
 * startup finishes before anything is checked.
 */
package com.belronex.passengerapp

import android.app.NotificationManager
import android.os.Looper
import app.init.DatadogInitializer
import app.init.InitializeCrashReportingUseCase
import app.init.MapsFeatureInitializer
import app.push.PushInstallationProvider
import com.google.firebase.FirebaseApp
import lifecycle.ActivityLifecycleTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PassengerAppApplicationTest {

    // Robolectric makes a new Application for each test in one JVM; Firebase keeps its apps statically.
    @After
    fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()


    @Test
    fun startInjectsTheInitializersRunsThemAndRegistersTheClientFirebaseApp() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Without this idle, initializer work posted to the main looper could still be pending,
        // and the channel or the Firebase app could be missing.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(app.contextProvider is ActivityLifecycleTracker)
        assertTrue(app.initializeCrashReportingUseCase is InitializeCrashReportingUseCase)
        assertTrue(app.initializeDatadogUseCase is DatadogInitializer)
        assertTrue(app.initializeMapUseCase is MapsFeatureInitializer)
        assertTrue(app.initializeNotificationsUseCase is PushInstallationProvider)
        assertSame(app, app.initializeFirebaseClientConfigUseCase.application)

        // The notifications initializer ran: the ride-tracking channel exists.
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(notifications.getNotificationChannel("RIDE_TRACKING_NOTIFICATION_CHANNEL_ID"))

        // getInstance throws when no app of that name is registered, so a missing client app fails
        // the test here.
        val client = FirebaseApp.getInstance("FIREBASE_CLIENT_INSTANCE_NAME")
        assertEquals("fleetcars-client", client.options.projectId)
        assertFalse(client.isDataCollectionDefaultEnabled)
    }
}
