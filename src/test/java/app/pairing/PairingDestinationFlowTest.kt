/*
 * The test starts on the pay screen that openPayScreen reaches, with a usable cash method and two
 * address-book entries on the server, of which the typed query must match only one. The booking
 * activity's nav controller is checked at each hop: the destination search, back to the
 * finalization screen, then pending ride tracking after paying. The last check reads the server's
 * active booking for the single pair request, so the chosen destination must reach the request and
 * not only the screen.
 */
package app.pairing

import androidx.navigation.Navigation
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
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
import standin.PassengerApiServer
import testing.idleUntil

/**
 * The pay screen's destination opens the destination search (PairingDestinationFragment) over the stand-in's
 * address book; the match chosen becomes the paired ride's destination: back on the pay screen with its fare, and
 * the paired ride is requested to it.
 */
@RunWith(RobolectricTestRunner::class)
class PairingDestinationFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication

    init {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun theChosenDestinationIsPricedAndRequested() {
        signInOnboarded(app, api)
        // A usable personal cash method, with which the pay button leads straight to tracking.
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "cash", canUseForBooking = true, ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.cash, displayName = "Cash"))
        api.addAddress("a-7", "Museumplein 6, Amsterdam", 52.3579, 4.8816)
        api.addAddress("a-8", "Leidseplein 12, Amsterdam", 52.3641, 4.8826)
        val booking = openPayScreen(app, api)
        // The booking activity's own nav host, whose destination ids are checked at each step
        // below.
        val navController = Navigation.findNavController(booking, R.id.activity_booking_nav_host)

        clickOn(booking, app.getString(R.string.pair_pay_offer_destination_label))
        idleUntil { screenHas(booking, app.getString(R.string.pair_pay_destination_screen_title)) }
        assertEquals(R.id.nav_graph_pairing_pairing_destination, navController.currentDestination?.id)
        // Typed in lower case without submitting; the capitalised address must still appear and
        // the other entry must not.
        typeInto(booking, "museumplein", submit = false)
        idleUntil { screenHas(booking, "Museumplein 6, Amsterdam") }
        assertTrue(sheetTexts(booking).toString(), !screenHas(booking, "Leidseplein 12, Amsterdam"))
        clickOn(booking, "Museumplein 6, Amsterdam")

        // 20 + 1.5 a km over the 1.5 km from Dam 1: the fare of the new destination, not the airport's 36
        idleUntil { screenHas(booking, "Museumplein 6, Amsterdam") && sheetTexts(booking).any { it.contains("22") } }
        // The choice leads back to the finalization destination, not on to a new screen.
        assertEquals(R.id.nav_graph_pairing_pairing_finalization, navController.currentDestination?.id)
        assertTrue(sheetTexts(booking).toString(), sheetTexts(booking).any { it.contains("22") } && !screenHas(booking, "Airport"))

        clickOn(booking, app.getString(R.string.pair_pay_offer_pay_button))
        idleUntil { navController.currentDestination?.id == R.id.nav_graph_ride_tracking_pending_ride_tracking }
        // single() fails unless exactly one pair request was made; its key finds the active
        // booking whose destination is checked.
        assertEquals("Museumplein 6, Amsterdam", api.activeBooking(api.pairRequests().keys.single())?.destination?.address)
    }
}
