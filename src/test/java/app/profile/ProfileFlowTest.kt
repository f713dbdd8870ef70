package app.profile

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.navigation2.Flow
import app.navigation2.FlowLauncherImpl
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import preferences.KeyValueStore
import result.Outcome
import standin.PassengerApiServer
import testing.click
import testing.composeNode
import testing.enterText
import testing.screenTexts
import java.time.Duration
import java.util.Base64
import testing.idleUntil

/**
 * The profile as the side menu opens it: ProfileActivity, its nav graph's UserProfileFragment (injected by the fragment
 * component) and the confirmation dialogs it shows, against the passenger-API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFlowTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own started server and the
     * component of that test's fresh Application.
     */
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        // Pauses the Choreographer before any screen exists, so frames run only as the test
        // advances the main looper through idleUntil or idleFor.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null if a
     * test never opened the profile.
     */
    private var screen: org.robolectric.android.controller.ActivityController<ProfileActivity>? = null

    @After
    fun tearDown() {
        // Compose's frame clock outlives the test: let the screen go and its last frame run, so the next test's frames come
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun signIn(user: User) {
        api.addAccount(user)
        // The user must have a non-null userId, because the access token is bound to it.
        api.addAccessToken("access-1", user.userId!!)
        // the id token names the signed-in account, as the identity provider's does
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"${user.userId}"}""".toByteArray())
        // The same store is passed for both preference arguments, so the tokens land where the
        // component's own user preferences read them.
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "e30.$claims."))
        // Also records the user id under LOGGED_IN_USER_ID, which the logout test later checks is
        // gone.
        userPreferences.putString("LOGGED_IN_USER_ID", user.userId, null)
    }

    private fun nextStartedScreen(): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured in the same
        // check that ends the wait.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** Opens the profile as the side menu's entry does and waits for the account's name to show. */
    private fun openProfile(shown: String): ProfileActivity {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        // The flow names the activity by class name; the intent it starts is captured and the
        // activity is built from it, so the screen receives whatever the launcher put on that
        // intent.
        FlowLauncherImpl(app).launch(Flow("com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity"), null)
        screen = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedScreen()!!).setup()
        val profile = screen!!.get()
        idleUntil { screenTexts(profile).contains(shown) }
        return profile
    }

    /** Taps the latest dialog's positive button. */
    private fun confirm() {
        // Waits until some dialog is showing; the cast assumes the latest dialog is an
        // AlertDialog.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The app started again from the launcher: signed out, the login tokens gone, it opens Login. */
    private fun nextStartOpensLogin() {
        // A fresh launcher is built after the session ends, and the activity it starts must be
        // Login.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertEquals("com.belronex.passengerapp.presentation.screens.login.LoginActivity", nextStartedScreen()?.component?.className)
    }

    @Test
    fun theProfileShowsTheAccountFromTheApi() {
        // The account's language code fr is expected to show as "Français" in the screen texts.
        signIn(User("u-1", "Ana", "Silva", "ana@example.com", "+15551234", languageCode = "fr"))
        val profile = openProfile("Ana Silva")

        val texts = screenTexts(profile)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ana Silva", "ana@example.com", "Français", app.getString(R.string.profile_screen_button_logout), app.getString(R.string.delete_account_cta_title))))
    }

    @Test
    fun aPhoneThatCantBeFormattedShowsAsTheAccountHasIt() {
        // A one-digit phone number is expected to appear exactly as stored.
        signIn(User("u-1", "Ana", "Silva", "ana@example.com", "5"))
        val profile = openProfile("Ana Silva")

        val texts = screenTexts(profile)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ana Silva", "5", "ana@example.com")))
    }

    @Test
    fun editingTheNameSavesItAndTheProfileShowsIt() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        val profile = openProfile("Ana Silva")
        val firstName = app.getString(R.string.edit_name_first_name_input)

        click(profile, "Ana Silva")
        // The editor is ready once the surname is shown and the first-name field exists; typing
        // before then would find no node.
        idleUntil { screenTexts(profile).contains("Silva") && composeNode(profile, firstName) != null }
        enterText(profile, firstName, "Bea")
        // Lets the text entry settle on the looper before Save is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        click(profile, app.getString(R.string.generic_save))
        idleUntil { screenTexts(profile).contains("Bea Silva") }

        assertEquals("Bea", api.account("u-1")!!.firstName)
        assertTrue(screenTexts(profile).toString(), screenTexts(profile).contains("Bea Silva"))
    }

    @Test
    fun loggingOutClearsTheSessionAndOpensLogin() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        val profile = openProfile("Ana Silva")

        click(profile, app.getString(R.string.profile_screen_button_logout))
        confirm()

        assertEquals("com.belronex.passengerapp.presentation.screens.login.LoginActivity", nextStartedScreen()?.component?.className)
        // Reading the user id key now yields an ErrorOutcome rather than the id stored by signIn.
        assertTrue(userPreferences.getString("LOGGED_IN_USER_ID", null) is Outcome.ErrorOutcome)
        nextStartOpensLogin()
    }

    @Test
    fun deletingTheAccountRemovesItAndOpensLogin() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        val profile = openProfile("Ana Silva")

        click(profile, app.getString(R.string.delete_account_cta_title))
        confirm()

        assertEquals("com.belronex.passengerapp.presentation.screens.login.LoginActivity", nextStartedScreen()?.component?.className)
        assertNull(api.account("u-1"))
        nextStartOpensLogin()
    }

    @Test
    fun anAccountWithActiveBookingsIsNotDeleted() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        // The active booking added here is what makes the delete request get refused.
        api.addActiveBooking("u-1", Booking())
        val profile = openProfile("Ana Silva")

        click(profile, app.getString(R.string.delete_account_cta_title))
        confirm()
        val refusal = app.getString(R.string.delete_account_booking_in_progress_error_message)
        // The refusal may appear as screen text or as a dialog message, so the wait accepts
        // either, and the assertion then requires the dialog form.
        idleUntil { screenTexts(profile).contains(refusal) || ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text == refusal }

        assertEquals(refusal, ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
        assertEquals("Ana", api.account("u-1")!!.firstName)
    }

    @Test
    fun choosingAnotherCommunicationLanguageSavesItAndTheProfileShowsIt() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com", languageCode = "fr"))
        val profile = openProfile("Français")

        click(profile, "Français")
        // The language list is open once "English" is a node; Save is then waited for separately
        // before it is tapped.
        idleUntil { composeNode(profile, "English") != null }
        click(profile, "English")
        idleUntil { composeNode(profile, app.getString(R.string.generic_save)) != null }
        click(profile, app.getString(R.string.generic_save))
        idleUntil { screenTexts(profile).containsAll(listOf("Ana Silva", "English")) }

        assertEquals("en", api.account("u-1")!!.languageCode)
        assertTrue(screenTexts(profile).toString(), screenTexts(profile).containsAll(listOf("Ana Silva", "English")))
    }

    /** Opens the email entry from the profile's email row and waits for the field to show [email]. */
    private fun openEmailEntry(profile: ProfileActivity, email: String): String {
        val field = app.getString(R.string.addEmail_screen_hint_email)
        click(profile, email)
        // The email entry counts as open once the name has left the screen, the email field exists
        // and the current address is shown in it.
        idleUntil { !screenTexts(profile).contains("Ana Silva") && composeNode(profile, field) != null && screenTexts(profile).contains(email) }
        return field
    }

    @Test
    fun changingTheEmailSavesItAndSendsTheVerificationMail() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com", isEmailVerified = true))
        val profile = openProfile("ana@example.com")
        val field = openEmailEntry(profile, "ana@example.com")

        enterText(profile, field, "ana.silva@example.com")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        click(profile, app.getString(R.string.generic_save))
        idleUntil { screenTexts(profile).containsAll(listOf("Ana Silva", "ana.silva@example.com")) }

        assertEquals("ana.silva@example.com", api.account("u-1")!!.email)
        // Exactly one verification mail is recorded, as a pair of the new address and the language
        // code "en".
        assertEquals(listOf("ana.silva@example.com" to "en"), api.verificationMails("u-1"))
        assertTrue(screenTexts(profile).toString(), screenTexts(profile).containsAll(listOf("Ana Silva", "ana.silva@example.com")))
    }

    @Test
    fun aMalformedEmailIsRefused() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        val profile = openProfile("ana@example.com")
        val field = openEmailEntry(profile, "ana@example.com")

        enterText(profile, field, "ana@example")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        click(profile, app.getString(R.string.generic_save))
        // Nothing arrives for a refusal, so the looper is simply advanced 500 ms before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(screenTexts(profile).toString(), screenTexts(profile).contains(app.getString(R.string.addEmail_screen_error_invalid_email)))
        assertEquals("ana@example.com", api.account("u-1")!!.email)
        // No verification mail was sent for the refused address.
        assertTrue(api.verificationMails("u-1").isEmpty())
    }
}
