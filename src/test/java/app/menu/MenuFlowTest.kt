/*
 * Signs a user in by writing tokens and onboarding flags into the app's preferences, starts the
 * launcher and opens the booking screen it routes to. The test opens the side menu and clicks each
 * entry in turn, checking the activity or view intent that each click starts. The server supplies
 * the user, one active booking and the settings that the menu reads. Every started intent is taken
 * from the shadow application in the order it was started.
 */
package app.menu

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.click
import testing.screenTexts
import java.util.Base64
import testing.idleUntil

/**
 * The side menu on the booking screen the launcher opens: the menu button (with the active-bookings badge) opens
 * the drawer, whose header names the user from `GET v1/me` and whose entries open their sections.
 */
@RunWith(RobolectricTestRunner::class)
class MenuFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    /**
     * Paused so that animations draw frames only when the tests move the clock on.
     */
    init {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun signInOnboarded(user: User) {
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        // The third token is built as three dot-separated parts, the middle one holding the claims
        // JSON with the user id as sub, URL-safe Base64 without padding.
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"${user.userId}"}""".toByteArray())
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "e30.$claims."))
        userPreferences.putString("LOGGED_IN_USER_ID", user.userId, null)
        // With all three flags set, the launcher goes straight to the booking screen, which
        // openBookingScreen asserts.
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }
    }

    /**
     * Each call takes and removes the next recorded start, so calls must match the screens
     * started, one by one.
     */
    private fun nextStartedScreen(): Intent? {
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    private fun openBookingScreen(): BookingActivity {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val booking = nextStartedScreen()!!
        assertEquals(BookingActivity::class.java.name, booking.component!!.className)
        return Robolectric.buildActivity(BookingActivity::class.java, booking).setup().get()
    }

    @Test
    fun theMenuNamesTheUserAndEachEntryOpensItsSection() {
        signInOnboarded(User("u-1", "Ana", "Silva", "ana@example.com"))
        // One active booking: the menu button's badge below shows "1".
        api.addActiveBooking("u-1", Booking(id = "b-7"))
        api.setAppSettings(AppRemoteSettings(
            isPromoCodeEnabled = true,
            paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true),
            driverJobApplicationUrl = "https://drivers.example.com/apply",
        ))
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + app.getString(R.string.support_phone_number)))
        // the device has a phone app
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dialer")
        // A dialer activity that handles ACTION_DIAL with the tel scheme is registered, so the
        // dial intent resolves to an activity.
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
        val booking = openBookingScreen()
        // the menu button carries the count of active bookings
        idleUntil { screenTexts(booking).contains("1") }

        click(booking, app.getString(R.string.menu_button_accessibility))
        idleUntil { screenTexts(booking).contains("Ana Silva") }
        // The drawer's open state is checked in the view model as well as on screen.
        assertTrue(booking.menuViewModel.menuState.value.isMenuOpen)

        // the menu lists its entries as it composes them (the settings come from the stand-in): each is clicked once it shows
        fun clickEntry(entry: String) {
            idleUntil { screenTexts(booking).contains(entry) }
            click(booking, entry)
        }
        // Package prefix shared by the expected activity class names.
        val screens = "com.belronex.passengerapp.presentation.screens"
        // Each entry's text is paired with the activity it must start; the header's user name
        // opens the profile.
        listOf(
            "Ana Silva" to "$screens.profile.presentation.ProfileActivity",
            app.getString(R.string.menu_screen_button_history) to "$screens.history.presentation.HistoryActivity",
            app.getString(R.string.menu_screen_button_paymentMethods) to "$screens.payments.presentation.ManagePaymentMethodsFlowActivity",
            app.getString(R.string.menu_screen_button_tip) to "$screens.tips.presentation.TipsActivity",
            app.getString(R.string.menu_screen_button_promo_codes) to "$screens.coupon.presentation.BraneVanFlowActivity",
            app.getString(R.string.menu_screen_button_favourites) to "$screens.favourites.presentation.ManageFavouritesFlowActivity",
            app.getString(R.string.menu_screen_button_about) to "$screens.about.presentation.AboutActivity",
        ).forEach { (entry, screen) ->
            clickEntry(entry)
            // The entry text is the failure message, naming which entry started the wrong screen.
            assertEquals(entry, screen, nextStartedScreen()?.component?.className)
        }

        clickEntry(app.getString(R.string.menu_screen_button_drive_with_us))
        // The drive-with-us entry starts a view of the driver-application URL from the app
        // settings.
        assertEquals(Uri.parse("https://drivers.example.com/apply"), nextStartedScreen()?.data)
        clickEntry(app.getString(R.string.faq_menu_entry))
        // Only the FAQ path is checked, not its host.
        assertEquals("/en/faq", nextStartedScreen()?.data?.path)
        clickEntry(app.getString(R.string.menu_screen_button_call))
        val call = nextStartedScreen()!!
        // The call entry starts a dial, not a call, with the support number's tel URI.
        assertEquals(Intent.ACTION_DIAL to dial.data, call.action to call.data)
    }
}
