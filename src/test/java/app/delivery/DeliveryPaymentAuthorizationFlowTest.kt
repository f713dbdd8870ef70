package app.delivery

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.address.DomainCoordinates
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.stripe.android.PaymentIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.completeBankChallenge
import testing.idleUntil

/** The delivery form filled in and sent with the card, when the stand-in has card payments authorized by the bank first. */
abstract class DeliveryPaymentAuthorizationFlow : DeliveryFlow() {
    protected fun sendDeliveryNeedingAuthorization(): BookingActivity {
        signedInWithOffers()
        api.requirePaymentAuthorization()
        api.addOffer("delivery", offer("courier", "Courier", 1, 10), baseFare = 4.0, perKm = 1.0)
        val screen = openDeliveryForm(
            pickup = DomainAddress("p-1", "Damrak 1, Amsterdam", DomainCoordinates(52.3760, 4.8970)),
            destination = DomainAddress("d-1", "Museumplein 6, Amsterdam", DomainCoordinates(52.3579, 4.8816)),
        )
        idleUntil { sheetTexts(screen).any { it.contains("€6.27") } }
        enterTextInField(screen, 0, "ORD-77")
        enterTextInField(screen, 1, "Bea Jansen")
        clickOnSheet(screen, app.getString(R.string.delivery_form_confirmation_link))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_delivery_payment_authorization }
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.elnoVia_screen_title_authorize)) }
        return screen
    }

    /** The texts of the alert dialog shown last (the payment error). */
    protected fun alertTexts(): List<String> {
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) }.orEmpty()
    }
}

/** Authorized (the test lets the Stripe stand-in's bank): the delivery is confirmed at the stand-in and tracking opens. */
class DeliveryPaymentAuthorizationFlowTest : DeliveryPaymentAuthorizationFlow() {
    @Test
    fun anAuthorizedCardPaymentConfirmsTheDelivery() {
        val screen = sendDeliveryNeedingAuthorization()
        PaymentIntents.acceptNextPayment()
        completeBankChallenge(screen)

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_ride_tracking_pending_ride_tracking }
        val delivery = api.activeBooking("booking-1")
        assertNotNull(delivery)
        assertEquals("courier", delivery!!.offer?.id)
        assertNull(api.abortedPayment("booking-1"))
    }
}

/** Unpaid (the Stripe stand-in's answer): the payment error, and the delivery is given up at the stand-in. */
class DeliveryPaymentNotAuthorizedFlowTest : DeliveryPaymentAuthorizationFlow() {
    @Test
    fun aCardPaymentTheBankRefusesShowsThePaymentError() {
        val screen = sendDeliveryNeedingAuthorization()
        completeBankChallenge(screen)

        idleUntil { alertTexts().contains(app.getString(R.string.payment_authorization_error_title)) }
        assertNotNull(api.abortedPayment("booking-1"))
        assertTrue(api.requestedBookings().isEmpty())
        assertNull(api.activeBooking("booking-1"))
    }
}
