/*
 * Each case signs a user in against a PassengerApiServer started for that test instance, marks any
 * named onboarding steps as already seen, starts LauncherActivity and builds OnboardingActivity
 * from the intent it fires. A step is identified by the onboarding nav host's current destination
 * id together with a title string. awaitStep returns only once both have held for over 500 ms, so
 * a step that flashes past on its way elsewhere is not taken for the resting one. Results are then
 * read from the server's account record, the preference store or the intents the app starts.
 */
package app.onboarding

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import app.auth4.LoginTokenRepository
import app.result2.PromptSeenState
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.payment.PaymentMethodV2
import app.di2.AppComponent
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity
import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import preferences.KeyValueStore
import promptstate.PromptStoreImpl
import result.Outcome
import standin.PassengerApiServer
import testing.click
import testing.enterText
import testing.screenTexts
import java.time.Duration
import testing.idleUntil

/**
 * Onboarding as the launcher opens it for a signed-in user who has not finished it: OnboardingActivity, its nav host
 * and the step fragments that OnboardingFlowCoordinatorImpl navigates to, injected by the fragment component, against
 * the passenger-API stand-in. The cases run in their names' order: the one that ends on the booking screen runs after the
 * payment step's, as a screen composed after the booking screen's in the same JVM doesn't recompose.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class OnboardingFlowTest {
    /**
     * Started as the instance is built; JUnit makes a new instance for each test, so every case
     * gets its own server, which tearDown stops.
     */
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    /**
     * The store the app reads tokens and seen-step flags from, cast to KeyValueStore for the
     * putBoolean and getString calls below.
     */
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        // the steps' spinners animate forever: frames only come as the tests move the clock on
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        // Firebase instances are cleared after each case; startOnboarding touches the Firebase
        // init provider again before the next launch.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Registers the user and an access token on the server, saves matching tokens so the launcher
     * sees a signed-in user, and sets each named key to true, which is how the later cases start
     * onboarding at the terms or permissions step. userId must be non-null or the !! throws.
     */
    private fun signIn(user: User, vararg seenSteps: String) {
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        seenSteps.forEach { userPreferences.putBoolean(it, true, null) }
    }

    /** The next activity started from the app, waiting for it with the main looper running. */
    private fun nextStartedScreen(): Intent? {
        var next: Intent? = null
        // The lambda keeps the intent as a side effect because nextStartedActivity removes each
        // intent as it hands it out; idleUntil only learns whether one arrived.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** Starts the app at its launcher and opens the screen it routes to, which must be onboarding. */
    private fun startOnboarding(): OnboardingActivity {
        // Acquires and at once closes a client for the Firebase init provider's authority,
        // touching the provider before the launcher starts; nothing is read from it.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val next = nextStartedScreen()!!
        // The launcher must route this signed-in user with unfinished onboarding to
        // OnboardingActivity; any other target fails here, before an activity is built from that
        // same intent.
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
    }

    private fun OnboardingActivity.step(): Int? =
        findNavController(R.id.activity_onboarding_nav_host).currentDestination?.id

    /** Waits until the step's fragment shows [text] and stays. */
    private fun OnboardingActivity.awaitStep(step: Int, text: Int) {
        // Long.MAX_VALUE stands for not shown yet: now minus it is negative, so the wait cannot
        // end. If the step is first seen at 1,000 ms, since stays 1,000 while it keeps showing and
        // the wait ends at the first poll after 1,500; a poll where it is gone resets since, and
        // the 500 ms start over.
        var since = Long.MAX_VALUE
        idleUntil {
            val shown = step() == step && screenTexts(this).contains(app.getString(text))
            since = if (shown) minOf(since, System.currentTimeMillis()) else Long.MAX_VALUE
            System.currentTimeMillis() - since > 500
        }
        // Checked again after the wait, so a mismatch fails with the step id or the texts actually
        // shown.
        assertEquals(step, step())
        assertTrue(screenTexts(this).toString(), screenTexts(this).contains(app.getString(text)))
    }

    @Test
    fun aNewUserSavesTheirNameAndGoesOnPastThePaymentStepWithNoMethodToTheTerms() {
        // The user has no first or last name, so onboarding opens on the name step.
        signIn(User("u-new", email = "new@example.com"))
        val onboarding = startOnboarding()
        onboarding.awaitStep(R.id.displayNameFragment, R.string.onboarding_profile_setup_title)

        enterText(onboarding, "OnboardingFirstName", "Ana")
        enterText(onboarding, "OnboardingLastName", "Silva")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        click(onboarding, "OnboardingContinueButton")

        onboarding.awaitStep(R.id.termsAndConditionsFragment, R.string.onboarding_TC_title)
        // The name must have reached the server's account record, not only the screen.
        assertEquals("Ana", api.account("u-new")!!.firstName)
        assertEquals("Silva", api.account("u-new")!!.lastName)
        // The flag under the payment step's key, read back through PromptStoreImpl, must still be
        // in the Loading state after this path.
        assertEquals(PromptSeenState.Loading, PromptStoreImpl(userPreferences, "HAS_SEEN_PAYMENT_METHOD_ONBOARDING").getSeenState())
    }

    @Test
    fun aBlankNameIsRefusedAndTheStepStays() {
        signIn(User("u-new", email = "new@example.com"))
        val onboarding = startOnboarding()
        onboarding.awaitStep(R.id.displayNameFragment, R.string.onboarding_profile_setup_title)

        // Only the first name is filled in; the last name stays blank.
        enterText(onboarding, "OnboardingFirstName", "Ana")
        click(onboarding, "OnboardingContinueButton")
        // The condition never holds, so this only runs the looper for the full 3_000 wait, leaving
        // time for any save to reach the server.
        idleUntil(3_000) { false }

        assertEquals(R.id.displayNameFragment, onboarding.step())
        // The account still has no first name, so nothing was saved.
        assertEquals(null, api.account("u-new")!!.firstName)
    }

    @Test
    fun aNewUsersNameStepHasNoTermsScreenUnderIt() {
        signIn(User("u-new", email = "new@example.com"))
        val onboarding = startOnboarding()
        onboarding.awaitStep(R.id.displayNameFragment, R.string.onboarding_profile_setup_title)

        // the system Back doesn't reach the steps' nav host: what lies under the step is read from its back stack
        val under = onboarding.findNavController(R.id.activity_onboarding_nav_host).currentBackStack.value.map { it.destination.id }
        // currentBackStack lists every entry from the graph's root up to the name step; the terms
        // destination must not be among them.
        assertFalse(under.toString(), R.id.termsAndConditionsFragment in under)
    }

    @Test
    fun aFleetTakingCardsListsTheAccountsMethodsAndPickingOneGoesOn() {
        // Remote settings with cards enabled; the name is already set and no step is flagged seen,
        // so onboarding opens on the payment step.
        api.setAppSettings(AppRemoteSettings(paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "gp-1", paymentMethodType = PaymentMethodTypeV2.googlePay))
        // A second method of the same type that can't be used for booking: the count below expects
        // exactly one entry with that label.
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "gp-2", canUseForBooking = false, paymentMethodType = PaymentMethodTypeV2.googlePay))
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        val onboarding = startOnboarding()
        onboarding.awaitStep(R.id.paymentMethodsFragment, R.string.payment_method_add_card_title)

        assertEquals(1, screenTexts(onboarding).count { it == "Google Pay" })
        click(onboarding, "Google Pay")

        onboarding.awaitStep(R.id.termsAndConditionsFragment, R.string.onboarding_TC_title)
        // Picking the entry stores its id under SELECTED_PAYMENT_METHOD_ID; the cast fails the
        // test if the read is not a SuccessOutcome.
        assertEquals("gp-1", (userPreferences.getString("SELECTED_PAYMENT_METHOD_ID", null) as Outcome.SuccessOutcome).data)
    }

    @Test
    fun theTermsLinksOpenInABrowserTabAndAcceptingGoesOnToPermissions() {
        // The payment step is flagged as seen, so onboarding opens on the terms.
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"), "HAS_SEEN_PAYMENT_METHOD_ONBOARDING")
        val onboarding = startOnboarding()
        onboarding.awaitStep(R.id.termsAndConditionsFragment, R.string.onboarding_TC_title)

        // the link's tap, as the terms text hands it on (a ClickableText has no click semantics to drive)
        val terms = onboarding.supportFragmentManager.findFragmentById(R.id.activity_onboarding_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as OnboardingTermsAndConditionsFragment
        // The loader's text is passed in as the link's target, and the browser intent that follows
        // must carry that same text as its data string.
        terms.viewModel.errorHandler(terms.viewModel.termsLoader.getText())
        val browser = nextStartedScreen()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(terms.viewModel.termsLoader.getText(), browser.dataString)
        click(onboarding, "OnboardingTermsAndConditionsContinueButton")

        onboarding.awaitStep(R.id.permissionsFragment, R.string.push_notif_permission_dialog_title)
    }

    @Test
    fun grantingThePermissionsEndsOnboardingAndTheLauncherGoesOnToBooking() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"), "HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING")
        // Both permissions are granted on the shadow application before launch, so the prompts
        // find them already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        val onboarding = startOnboarding()
        onboarding.awaitStep(R.id.permissionsFragment, R.string.push_notif_permission_dialog_title)

        // Confirms the notification prompt; the location prompt that replaces it uses the same
        // confirm label.
        click(onboarding, app.getString(R.string.push_notif_permission_dialog_confirm))
        idleUntil { // the prompts' animated switch is over
            screenTexts(onboarding).let { it.contains(app.getString(R.string.onboarding_location_permission_title)) && !it.contains(app.getString(R.string.push_notif_permission_dialog_title)) }
        }
        // Clicked only after the switch, so the click reaches the location prompt and not the one
        // leaving.
        click(onboarding, app.getString(R.string.push_notif_permission_dialog_confirm))

        // Finishing onboarding starts the launcher again rather than opening the booking screen
        // itself.
        val next = nextStartedScreen()!!
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(LauncherActivity::class.java, next).setup()
        // With onboarding done, the second launcher run routes on to the booking activity, matched
        // by its class name.
        assertEquals("com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity", nextStartedScreen()?.component?.className)
    }
}
