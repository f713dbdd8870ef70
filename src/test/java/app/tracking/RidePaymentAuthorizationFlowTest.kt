package app.tracking

import com.belronex.fleetcars.R
import com.stripe.android.PaymentIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.completeBankChallenge
import testing.idleUntil

/**
 * With a card the bank must authorize: card-2 picked for the ride from its driver's details asks the bank's
 * authorization (the authorization screen over the ride, with the card and the client secret of its payment intent);
 * authorized, the change is confirmed and the ride's own screen shows again.
 */
@RunWith(RobolectricTestRunner::class)
class RidePaymentAuthorizationFlowTest : RideTrackingHarness() {
    @Test
    fun aCardTheBankMustAuthorizeIsAuthorizedBeforeItPaysTheRide() {
        api.requirePaymentAuthorization()
        val (screen, visited) = changeRideCard()
        idleUntil { currentScreen(screen) == R.id.nav_graph_booking_booking_payment_authorization }
        PaymentIntents.acceptNextPayment()
        completeBankChallenge(screen)

        idleUntil { api.activeBooking("b-7")?.payment?.paymentMethodId == "card-2" }
        assertEquals("card-2", api.authorizedPaymentMethod("b-7"))
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_driver_details }
        assertEquals(R.id.nav_graph_ride_tracking_driver_details, currentScreen(screen))
        assertTrue(visited.toString(), R.id.nav_graph_booking_booking_payment_authorization in visited)
        assertEquals(setOf(R.id.nav_graph_ride_tracking_driver_details, R.id.nav_graph_booking_booking_payment_authorization), visited.toSet())
    }
}
