/*
 * The test reaches the pay screen with a personal card as the account's method and presses pay,
 * which leads to the authorization destination instead of straight to tracking. PaymentIntents is
 * set to accept the next payment, and only then is the bank challenge completed on the booking
 * activity. The test then waits for pending ride tracking and reads the server's active booking
 * for the single pair request.
 */
package app.pairing

import androidx.navigation.Navigation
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import standin.PassengerApiServer
import testing.completeBankChallenge
import testing.idleUntil

/**
 * Paying the paired ride by card needs the bank's authorization (the stand-in's pair request answers a client
 * secret): the authorization screen confirms the payment through the Stripe stand-in's bank challenge; authorized
 * (the test lets it), the paired ride is confirmed and tracking opens.
 */
@RunWith(RobolectricTestRunner::class)
class PairingPaymentAuthorizationFlowTest {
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
    fun anAuthorizedCardPaymentConfirmsThePairedRide() {
        signInOnboarded(app, api)
        // A usable personal card whose label must show on the pay screen before paying.
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "card-1", canUseForBooking = true, ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Visa 4242",
            stripePaymentMethod = ProviderPaymentMethod(brand = "visa", last4 = "4242")))
        val booking = openPayScreen(app, api)
        idleUntil { sheetTexts(booking).any { it.contains("36") } && screenHas(booking, "Visa 4242") }

        clickOn(booking, app.getString(R.string.pair_pay_offer_pay_button))
        val navController = Navigation.findNavController(booking, R.id.activity_booking_nav_host)
        // Paying by card stops at the authorization destination first.
        idleUntil { navController.currentDestination?.id == R.id.nav_graph_pairing_pairing_payment_authorization }
        // Set before completeBankChallenge, so the payment that the challenge confirms is
        // accepted.
        PaymentIntents.acceptNextPayment()
        completeBankChallenge(booking)

        idleUntil { navController.currentDestination?.id == R.id.nav_graph_ride_tracking_pending_ride_tracking }
        // Exactly one pair request was made, and its active booking keeps the ride's own
        // destination.
        val ride = api.activeBooking(api.pairRequests().keys.single())!!
        assertEquals("Airport", ride.destination?.address)
    }
}
