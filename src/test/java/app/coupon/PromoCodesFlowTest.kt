/*
 * Opens the promo codes screen the way the side menu does, through MenuNavigator, and builds the
 * activity from the intent the navigator starts. It then checks the listed coupons and the adding
 * of a code against the local passenger API server. openPromoCodes must run first in a test: it
 * registers the account and its access token, stores the tokens in the user preferences and keeps
 * the activity controller so tearDown can wind it down. The server holds each account's coupons
 * and the codes it accepts, and the test reads its coupon list back after each attempt.
 */
package app.coupon

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.menu.MenuNavigator
import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowLauncherImpl
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.coupon.presentation.BraneVanFlowActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.click
import testing.enterText
import testing.screenTexts
import java.time.Duration
import testing.idleUntil

/**
 * The promo codes as the side menu opens them: BraneVanFlowActivity, its graph's UserCouponListFragment (injected by
 * the fragment component) with the account's active coupons, and a code added through the coupon API, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodesFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        // With the choreographer paused, frame callbacks are queued on the main looper and run
        // only as it is idled.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Null until openPromoCodes runs; tearDown only winds down a screen that was opened.
     */
    private var screen: ActivityController<BraneVanFlowActivity>? = null

    @After
    fun tearDown() {
        // Pausing, stopping and destroying the activity, then idling a second of looper time, lets
        // its posted work end before the server it calls is stopped.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun openPromoCodes(): BraneVanFlowActivity {
        api.addAccount(User("u-1", email = "ana@example.com"))
        api.addAccessToken("access-1", "u-1")
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        MenuNavigator(
            FlowLauncherImpl(app),
            AppComponent.provideLogoutUseCase(component),
            CustomTabUrlOpener(component.contextProvider.get() as ActivityContextProvider),
            AppComponent.provideTextProvider(component),
            component.phoneDialer(),
        ).openPromoCodes()
        // nextStartedActivity takes the intent the navigator started off the application's queue;
        // the screen is then built from that same intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BraneVanFlowActivity::class.java.name, intent.component?.className)
        screen = Robolectric.buildActivity(BraneVanFlowActivity::class.java, intent).setup()
        return screen!!.get()
    }

    /**
     * Matches any screen text that contains the given text, not only whole texts.
     */
    private fun BraneVanFlowActivity.shows(text: String) = screenTexts(this).any { it.contains(text) }

    private fun BraneVanFlowActivity.addCode(code: String) {
        // The field is found by its label, which shows the input string with its first character
        // in title case.
        val input = app.getString(R.string.add_promo_code_input).replaceFirstChar { it.titlecase() }
        enterText(this, input, code)
        // Waits until the typed code is on screen and the add button is shown before clicking it.
        idleUntil { screenTexts(this).contains(code) && shows(app.getString(R.string.add_promo_code_button)) }
        click(this, app.getString(R.string.add_promo_code_button))
    }

    @Test
    fun aValidCodeIsAddedWithTheSuccessMessageAndAnInvalidOneIsRefused() {
        // c-1 is already on the account; c-2 is only a code the server accepts and is not yet on
        // the account.
        api.addCoupon("u-1", Coupon("c-1", "WELCOME", "Welcome", MonetaryAmount(5.0, MonetaryAmountBase.currency), expirationDate = "2099-01-31T00:00:00Z"))
        api.addValidCoupon(Coupon("c-2", "SPRING10", "Spring", MonetaryAmount(10.0, MonetaryAmountBase.percentage), expirationDate = "2099-06-30T00:00:00Z"))
        val promoCodes = openPromoCodes()
        idleUntil { promoCodes.shows("Welcome") }
        assertTrue(screenTexts(promoCodes).toString(), promoCodes.shows(app.getString(R.string.active_promo_codes_title)) && promoCodes.shows("Welcome"))

        promoCodes.addCode("BOGUS")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refused = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.promo_code_invalid_error_title), refused.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        refused.dismiss()
        // The refused code leaves the account's coupons as they were.
        assertEquals(listOf("c-1"), api.coupons("u-1").map { it.id })

        // Entered in lower case, the code still adds the SPRING10 coupon.
        promoCodes.addCode("spring10")
        idleUntil { promoCodes.shows("Spring") }
        // The added coupon comes first in the server's list.
        assertEquals(listOf("c-2", "c-1"), api.coupons("u-1").map { it.id })
        // the success message is the feedback toast's text
        assertEquals(app.getString(R.string.promo_code_addition_success_message), ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.dialog_feedback_text)?.text)
        assertTrue(screenTexts(promoCodes).toString(), promoCodes.shows("Spring") && promoCodes.shows("Welcome"))
    }
}
