/*
 * Builds the about screen's view model by hand from the application's generated component, and
 * checks what the view model shows and which pages it starts under Robolectric. Link actions over
 * the activity context provider are wired into the privacy, terms, feedback and dismiss adapters.
 * Each test first makes the resolver resolve the Firebase init provider, then reads the component.
 * Tests that start intents need an activity set up first: the link actions start intents through
 * the context provider, and the activity's shadow records them. Firebase instances are cleared
 * after each test so the next one starts with none.
 */
package app.about

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.device.AndroidDeviceInfo
import app.di2.AppComponent
import app.feedback.FeedbackProviderImpl
import app.navigation2.CustomTabUrlOpener
import app.navigation2.EmailIntentLauncher
import app.navigation7.DismissAdapter
import app.navigation7.GoToEmailFeedbackAdapter
import app.navigation7.GoToPrivacyPolicyAdapter
import app.navigation7.GoToTermsAndConditionsAdapter
import app.update.AppInfo
import app.version.AppVersionProvider
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import lifecycle.ActivityContextProvider
import links.LinkActionsImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import urls.PrivacyPolicyUrlProvider
import urls.TermsUrlProvider
import testing.idleUntil

/**
 * AboutViewModel built as ActivityComponentImpl builds it (case 0), on top of a started activity.
 */
@RunWith(RobolectricTestRunner::class)
class AboutViewModelTest {

    /**
     * Clears the registered Firebase instances so the next test, on a fresh application, can
     * initialise them again.
     */
    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    private val app get() = RuntimeEnvironment.getApplication() as PassengerAppApplication

    private fun viewModel(): AboutViewModel {
        // Acquiring a client for this authority and closing it at once makes the content resolver
        // resolve the Firebase init provider before the component is read.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        val contextProvider = component.contextProvider.get() as ActivityContextProvider
        val appInfo = component.applicationInfoRepositoryProvider.get() as AppInfo
        val linkActions = LinkActionsImpl(contextProvider, CustomTabUrlOpener(contextProvider), EmailIntentLauncher(contextProvider))
        return AboutViewModel(
            app, component.trackEventUseCase(), GoToPrivacyPolicyAdapter(linkActions), GoToTermsAndConditionsAdapter(linkActions),
            GoToEmailFeedbackAdapter(linkActions), PrivacyPolicyUrlProvider(app, appInfo), TermsUrlProvider(app, appInfo),
            FeedbackProviderImpl(app, appInfo, AndroidDeviceInfo()), AppVersionProvider(appInfo), DismissAdapter(linkActions)
        )
    }

    @Test
    fun theScreenShowsTheAppVersion() {
        val viewModel = viewModel()
        // The version is filled in asynchronously, so the test waits for a non-empty value before
        // comparing.
        idleUntil { viewModel.stateFlow.value.appVersion.isNotEmpty() }
        assertEquals("4.8.0 - 34.14.0", viewModel.stateFlow.value.appVersion)
    }

    @Test
    fun privacyPolicyAndTermsOpenTheirPagesAndBackClosesTheScreen() {
        // Set up before the view model so the context provider has a current activity to start the
        // intents on and to finish.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = viewModel()
        val shadow = shadowOf(activity)

        viewModel.onPrivacyPolicyClick()
        idleUntil { shadow.peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the shadow's queue, so the next wait sees
        // only the terms page's intent.
        val privacy = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(PrivacyPolicyUrlProvider(app, appInfo).getText(), privacy.dataString)

        viewModel.onTermsClick()
        idleUntil { shadow.peekNextStartedActivity() != null }
        assertEquals(TermsUrlProvider(app, appInfo).getText(), shadow.nextStartedActivity.dataString)

        viewModel.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFeedbackEmailGoesToTheFeedbackAddressWithTheAppAndDevice() {
        val email = FeedbackProviderImpl(app, appInfo, AndroidDeviceInfo()).createFeedbackEmail()

        assertEquals(listOf("feedback@fleetcars.example"), email.to)
        assertEquals("Feedback on Fleetcars", email.subject)
        assertTrue(email.body!!.contains("citytaxi"))
        assertTrue(email.body!!.contains("4.8.0 (34.14.0)"))
        assertTrue(email.body!!.contains("Device: " + android.os.Build.MODEL))
    }

    /**
     * Read from the component on each access rather than kept in a field, like app.
     */
    private val appInfo: AppInfo
        get() = (app.generatedComponent() as AppComponent).applicationInfoRepositoryProvider.get() as AppInfo
}
