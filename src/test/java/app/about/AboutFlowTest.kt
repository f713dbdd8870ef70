/*
 * Robolectric test that opens About through the side menu's navigator and checks the version text
 * and the intents its three entries send. Each screen start is taken from the shadow application's
 * queue of started activities, the About activity is built from that intent, and each click on a
 * label is checked against the next started intent. A mail activity is registered up front so a
 * mailto intent can resolve. tearDown destroys the activity and resets Firebase so tests share no
 * state.
 */
package app.about

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import app.di2.AppComponent
import app.menu.MenuNavigator
import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowLauncherImpl
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity
import com.google.firebase.FirebaseApp
import lifecycle.ActivityContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import testing.click
import testing.screenTexts
import java.time.Duration
import testing.idleUntil

/**
 * About as the side menu opens it: AboutActivity shows the app's version, its Terms and Privacy entries open their
 * pages in a browser tab and "Give app feedback" opens the mail composer, as Robolectric records the intents.
 */
@RunWith(RobolectricTestRunner::class)
class AboutFlowTest {
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    /**
     * The app's Hilt-generated component supplies the navigator's dependencies, so the menu is
     * wired as the app wires it.
     */
    private val component = app.generatedComponent() as AppComponent

    init {
        // With the shadow Choreographer paused, frame callbacks run only as the test advances the
        // main looper.
        ShadowChoreographer.setPaused(true)
    }

    private var screen: ActivityController<AboutActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        // Idling the main looper for a second after destroy lets work posted during teardown run
        // before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Clears the FirebaseApp instances so the next test's application initialises Firebase
        // again.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next start and no
     * start is seen twice; the check repeats through idleUntil until one appears.
     */
    private fun nextStartedScreen(): Intent? {
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun aboutShowsTheVersionAndOpensTermsPrivacyAndTheFeedbackMail() {
        // the device has a mail app
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        // Registers a compose activity matching ACTION_SENDTO with mailto data and the default
        // category, so a mailto intent resolves on this shadow device.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        // openAbout starts AboutActivity; the test takes that intent from the started-activity
        // queue and builds the screen from it.
        MenuNavigator(
            FlowLauncherImpl(app),
            AppComponent.provideLogoutUseCase(component),
            CustomTabUrlOpener(component.contextProvider.get() as ActivityContextProvider),
            AppComponent.provideTextProvider(component),
            component.phoneDialer(),
        ).openAbout()
        screen = Robolectric.buildActivity(AboutActivity::class.java, nextStartedScreen()!!).setup()
        val about = screen!!.get()
        // The version text may appear only after asynchronous loading, so the test waits for it
        // first. On failure, the assertion message lists every text on the screen.
        idleUntil { screenTexts(about).contains("4.8.0 - 34.14.0") }
        assertTrue(screenTexts(about).toString(), screenTexts(about).contains("4.8.0 - 34.14.0"))

        click(about, "Terms and conditions")
        val terms = nextStartedScreen()!!
        assertEquals(Intent.ACTION_VIEW, terms.action)
        // Only the end of the URL's path is checked, so the test doesn't depend on the host.
        assertTrue(terms.dataString, terms.dataString!!.endsWith("/terms-and-conditions"))

        click(about, "Privacy policy")
        val privacy = nextStartedScreen()!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertTrue(privacy.dataString, privacy.dataString!!.endsWith("/privacy-policy"))

        // This label is read from resources, while the Terms and Privacy labels are matched as
        // literal English text.
        click(about, app.getString(R.string.give_app_feedback_text))
        val feedback = nextStartedScreen()!!
        // Action and data are compared as one pair, so a failure reports both.
        assertEquals(Intent.ACTION_SENDTO to "mailto:", feedback.action to feedback.dataString)
        assertEquals(listOf("feedback@fleetcars.example"), feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Feedback on Fleetcars", feedback.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
