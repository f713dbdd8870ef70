/*
 * Pays a paired ride by card under Robolectric, lets the bank refuse it, then pairs again from the
 * banner with another taxi and pays successfully. The local pay helper waits until the card shows,
 * presses pay, waits for the authorization destination and returns the id of the one paired ride
 * the server has on record. The refused ride's id is kept, so the test can check that its payment
 * was aborted and that the second ride differs from it. The first challenge runs without
 * PaymentIntents.acceptNextPayment and ends refused, so the second payment only succeeds because
 * that call comes before its challenge.
 */
package app.pairing

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import com.stripe.android.PaymentIntents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.PassengerApiServer
import testing.click
import testing.completeBankChallenge
import testing.composeNode
import testing.idleUntil

/**
 * Refused: the bank refuses the paired ride's card payment (the Stripe stand-in's unpaid answer), the ride is given up
 * and the passenger is back on the pickup sheet; another taxi paired from the banner and paid gives a ride of its own, with
 * that taxi's driver.
 */
@RunWith(RobolectricTestRunner::class)
class PairingPaymentRefusedFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication

    init {
        // Set before any activity is built, so every screen here runs with Robolectric's
        // Choreographer paused.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        // Clears Firebase's static instances so the next test's application can initialize it
        // again.
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun aPairingAfterARefusedPaymentGivesARideOfItsOwn() {
        signInOnboarded(app, api)
        // The card is the account's only method, so paying goes through card authorization; the
        // screen shows it as Visa 4242.
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "card-1", canUseForBooking = true, ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Visa 4242",
            stripePaymentMethod = ProviderPaymentMethod(brand = "visa", last4 = "4242")))
        val booking = openPayScreen(app, api)
        val navController = Navigation.findNavController(booking, R.id.activity_booking_nav_host)
        // paying, once the screen shows the card (set on the booking), requests the paired ride (its id) and opens the card's authorization
        fun pay(): String {
            idleUntil { screenHas(booking, "Visa 4242") }
            clickOn(booking, app.getString(R.string.pair_pay_offer_pay_button))
            idleUntil { navController.currentDestination?.id == R.id.nav_graph_pairing_pairing_payment_authorization }
            // single() throws unless exactly one pair request is on record, so on the second call
            // the refused ride's request must already be gone.
            return api.pairRequests().keys.single()
        }
        // No acceptNextPayment has been called yet, so this payment's challenge ends refused.
        val refused = pay()
        completeBankChallenge(booking)
        // The refusal shows an alert, and its positive button gives the ride up.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Giving the ride up returns to the pickup address destination, and the server must have
        // recorded an aborted payment for the refused ride id.
        idleUntil { navController.currentDestination?.id == R.id.nav_graph_booking_pickup_address }
        assertNotNull(api.abortedPayment(refused))

        // A second pairable taxi: a copy of boardedTaxiOnItsRide with booking id b-61 and driver
        // drv-61, which pairWith later selects.
        api.addPairableBooking("RT-6001", "fleet-1", boardedTaxiOnItsRide.copy(id = "b-61", driver = BookingDriver(ref = "drv-61", name = "Fatima El Amrani")))
        val banner = app.getString(R.string.pair_pay_banner_label_accessibility)
        // The banner is found by its accessibility label once it has composed, then clicked to
        // open the pair-pay search.
        idleUntil { composeNode(booking, banner) != null }
        click(booking, banner)
        idleUntil { screenHas(booking, app.getString(R.string.pair_pay_title_search_driver)) }
        pairWith(app, api, booking, "RT-6001", "drv-61")
        val ride = pay()
        // Called before this challenge, so the bank authorizes the payment this time.
        PaymentIntents.acceptNextPayment()
        completeBankChallenge(booking)

        idleUntil { navController.currentDestination?.id == R.id.nav_graph_ride_tracking_pending_ride_tracking }
        // The second ride has a new id, and the server's active booking for it carries the new
        // taxi's driver.
        assertNotEquals(refused, ride)
        assertEquals("Fatima El Amrani", api.activeBooking(ride)?.driver?.name)
    }
}
