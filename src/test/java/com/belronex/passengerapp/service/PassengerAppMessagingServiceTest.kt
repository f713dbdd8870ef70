/*
 * Exercises the Firebase messaging service as Robolectric creates it, against a local
 * PassengerApiServer that holds accounts, access tokens and registered devices. A message bundle
 * becomes a notification in the ride-tracking channel, and tapping it opens the launcher with the
 * message's link. A new token reaches the server only after login tokens are saved. Delivery runs
 * on a worker thread while the test thread keeps idling the main looper.
 */
package com.belronex.passengerapp.service

import android.app.NotificationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.push.PushInstallationProvider
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.KeyValueStore
import result.Outcome
import standin.PassengerApiServer
import kotlin.concurrent.thread

/**
 * The messaging service as Firebase starts it (injected by the service component) and hands it what it delivers:
 * a message built here as the Firebase SDK builds it, a new token from the push-registration stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PassengerAppMessagingServiceTest {
    /**
     * The server starts when JUnit creates the test instance, so each test gets a fresh server,
     * which tearDown stops.
     */
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun startService(): PassengerAppMessagingService {
        // This creates the Firebase init provider so the default FirebaseApp exists before the
        // service is built.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()
    }

    /** Runs [delivery] on a worker thread, as Firebase delivers to the service, with the main looper running. */
    private fun deliver(delivery: () -> Unit) {
        val worker = thread { delivery() }
        // The test polls instead of joining. A join would block this thread, and any work the
        // delivery posts to the main looper would never run.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aRideMessageIsShownAsANotificationThatOpensTheLauncherWithItsLink() {
        val service = startService()

        // The collapse key becomes the tag that the notification is looked up by below, under id
        // 1. The message and link are the data the notification shows and opens.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("collapse_key", "ride-b-7")
            putString("message", "Your driver has arrived")
            putString("link", "fleetcars://elnovia?bookingId=b-7")
        }))

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val notification = shadowOf(notifications).getNotification("ride-b-7", 1)
        assertEquals("Ride tracking", notifications.getNotificationChannel(notification.channelId).name)
        assertEquals("Your driver has arrived", shadowOf(notification).contentText)
        // savedIntent is the Intent that the PendingIntent wraps, so the tap target and its data
        // are checked without sending it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LauncherActivity::class.java.name, tap.component?.className)
        assertEquals(Uri.parse("fleetcars://elnovia?bookingId=b-7"), tap.data)
    }

    @Test
    fun aNewTokenRegistersTheDeviceOnlyForASignedInUser() {
        api.addAccount(User("u-1", email = "ana@example.com"))
        api.addAccessToken("access-1", "u-1")
        val service = startService()
        val token = FirebaseApp.getInstance("FIREBASE_CLIENT_INSTANCE_NAME").get(FirebaseInstanceIdInternal::class.java)!!.token!!

        // No login tokens are stored yet, so this delivery must leave the user's device map empty.
        deliver { service.onNewToken(token) }
        assertEquals(emptyMap<String, String>(), api.devices("u-1"))

        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        // These saved tokens carry the access token the server maps to u-1, which signs the user
        // in for the next delivery.
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        deliver { service.onNewToken(token) }
        val appPreferences = component.appPreferencesProvider.get() as KeyValueStore
        // The server is expected to hold the device under the push installation id stored in app
        // preferences, mapped to the Firebase token.
        val installationId = appPreferences.getString(PushInstallationProvider.PUSH_INSTALLATION_ID, null) as Outcome.SuccessOutcome
        assertEquals(mapOf(installationId.data to token), api.devices("u-1"))
    }
}
