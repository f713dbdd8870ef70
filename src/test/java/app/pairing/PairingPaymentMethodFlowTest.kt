/*
 * Drives a paired ride's pay screen under Robolectric against a local PassengerApiServer. The
 * account gets one cash method and two cards; the payment row opens the method sheet, where one
 * card is deleted through its menu and a confirmation dialog, and the other card is then picked.
 * Each step waits with idleUntil on both the nav controller's destination and the sheet's Compose
 * texts, because the navigation and the list reloads only show up on later frames. The server
 * starts with each test instance, and tearDown stops it and clears Firebase, so no state carries
 * into the next test.
 */
package app.pairing

import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.PassengerApiServer
import testing.idleUntil

/**
 * The pay screen's payment row opens the sheet of the account's methods
 * (PairingFinalizationPaymentMethodListBottomSheetFragment); the one picked goes on the paired ride, the sheet closes and
 * the pay screen shows it. A card's menu there deletes the card.
 */
@RunWith(RobolectricTestRunner::class)
class PairingPaymentMethodFlowTest {
    /**
     * Started while the instance is built, so it is already up when the test signs in; tearDown
     * stops it.
     */
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication

    init {
        // Set before any activity is built, so every screen in the test runs with Robolectric's
        // Choreographer paused.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        // Firebase keeps its app instances in static state; clearing them lets the next test's
        // application initialize Firebase again.
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun aMethodPickedFromTheSheetIsShownOnThePayScreenAndACardsMenuDeletesIt() {
        signInOnboarded(app, api)
        // This replaces the settings that signInOnboarded stored, so it must pass pair-pay again
        // along with card support.
        api.setAppSettings(AppRemoteSettings(isPairAndPayFeatureEnabled = true, paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        // Cash is the first text the pay screen shows, so the test waits on it; at the end it must
        // be gone, which shows the picked card replaced it.
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "cash", canUseForBooking = true, ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.cash, displayName = "Cash"))
        // Two cards that differ only in their last four digits: 1881 is deleted and 5555 is
        // picked, so each step can be told apart by those digits.
        listOf("card-2" to "5555", "card-3" to "1881").forEach { (id, last4) ->
            api.addPaymentMethod("u-1", PaymentMethodV2(id = id, canUseForBooking = true, ownerType = PaymentAccountType.PERSONAL,
                paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Mastercard $last4",
                stripePaymentMethod = ProviderPaymentMethod(brand = "mastercard", last4 = last4)))
        }
        val booking = openPayScreen(app, api)
        val navController = Navigation.findNavController(booking, R.id.activity_booking_nav_host)
        idleUntil { screenHas(booking, "Cash") }

        clickOn(booking, app.getString(R.string.pair_pay_offer_payment_method_label))
        // Reaching the selector destination is not enough, because its list loads after the
        // navigation, so the wait also needs the 1881 card's text.
        idleUntil { navController.currentDestination?.id == R.id.nav_graph_booking_pairing_finalization_payment_selector &&
            sheetTexts(booking).any { it.contains("1881") } }
        // the card's menu (PairingCreditCardActionsBottomSheetFragment) deletes it, and the list loads again without it
        openCardMenu(booking, sheetTexts(booking).first { it.contains("1881") })
        idleUntil { navController.currentDestination?.id == R.id.nav_graph_pairing_payment_methods_credit_card_actions &&
            screenHas(booking, app.getString(R.string.generic_delete)) }
        clickOn(booking, app.getString(R.string.generic_delete))
        // Delete asks for confirmation in an AlertDialog, and its positive button confirms it.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the deletion the selector is current again and its list has reloaded: 1881 is gone
        // and 5555 is still there.
        idleUntil { navController.currentDestination?.id == R.id.nav_graph_booking_pairing_finalization_payment_selector &&
            sheetTexts(booking).let { texts -> texts.none { it.contains("1881") } && texts.any { it.contains("5555") } } }
        clickOn(booking, sheetTexts(booking).first { it.contains("5555") })

        // Back on the finalization destination, sheetTexts reads that screen's Compose texts,
        // where the chosen card now shows.
        idleUntil { navController.currentDestination?.id == R.id.nav_graph_pairing_pairing_finalization && sheetTexts(booking).any { it.contains("5555") } }
        assertEquals(R.id.nav_graph_pairing_pairing_finalization, navController.currentDestination?.id)
        // The failure message lists the texts; Cash must no longer show, which proves the card
        // replaced it on the ride.
        assertTrue(sheetTexts(booking).toString(), sheetTexts(booking).any { it.contains("5555") } && !screenHas(booking, "Cash"))
    }
}
