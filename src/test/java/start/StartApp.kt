package start

import android.app.Activity
import android.os.Looper
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.IdentityProvider
import standin.PassengerApiServer
import testing.screenTexts

/**
 * The start command (README): runs the stand-in passenger API and identity provider, boots the app
 * from the manifest, launches the launcher activity, follows the screens it opens and prints what
 * the last one shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @After
    fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()

    @Test
    fun start() {
        val api = PassengerApiServer().start()
        val identity = IdentityProvider(api).start()
        try {
            // Android starts the manifest's providers (the default FirebaseApp) before the first activity;
            // Robolectric only on first use.
            RuntimeEnvironment.getApplication().contentResolver
                .acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
            var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            while (true) {
                val next = nextStartedActivity() ?: break
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            }
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen: ${activity.javaClass.simpleName}")
            screenTexts(activity).forEach { println("  $it") }
        } finally {
            identity.stop()
            api.stop()
        }
    }

    // The launcher routes from a background dispatcher: wait (up to 10 s) for the screen it opens.
    private fun nextStartedActivity(): android.content.Intent? {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            application.nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
