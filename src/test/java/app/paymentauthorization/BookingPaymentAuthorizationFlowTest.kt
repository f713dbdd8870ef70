package app.paymentauthorization

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.offer.OfferFlow
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.fleetcars.R
import com.stripe.android.PaymentIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.completeBankChallenge
import testing.idleUntil

/** The texts of the alert dialog shown last (the payment error). */
private fun alertTexts(): List<String> {
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) }.orEmpty()
}

/**
 * A card booking that the bank must authorize (the stand-in asks for it) opens the authorization screen over the
 * offer, which confirms the payment through the Stripe stand-in and its bank challenge. Unpaid (the stand-in's answer):
 * the payment error, and the booking is aborted at the server; the offer then books again, a new booking.
 */
class BookingPaymentAuthorizationFlowTest : OfferFlow() {
    @Test
    fun aPaymentTheBankDoesNotAuthorizeShowsThePaymentErrorAndAbortsTheBooking() {
        signedInWithOffers()
        api.requirePaymentAuthorization()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_booking_payment_authorization }
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.elnoVia_screen_title_authorize)) }

        completeBankChallenge(screen)
        idleUntil { alertTexts().contains(app.getString(R.string.payment_authorization_error_title)) }
        assertNotNull(api.abortedPayment("booking-1"))
        assertTrue(api.requestedBookings().isEmpty())
        assertNull(api.activeBooking("booking-1"))

        // the error closed, the offer books again: a new booking, which the bank now authorizes
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer }
        PaymentIntents.acceptNextPayment()
        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_booking_payment_authorization }
        completeBankChallenge(screen)
        idleUntil { api.activeBooking("booking-2") != null }
        assertEquals(setOf("booking-2"), api.requestedBookings().keys)
    }
}

/** The user leaves the bank's challenge, which hands back no result: the payment error shows, as when unpaid. */
class BookingPaymentChallengeBackedOutFlowTest : OfferFlow() {
    @Test
    fun backingOutOfTheBankChallengeShowsThePaymentError() {
        signedInWithOffers()
        api.requirePaymentAuthorization()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }
        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_booking_payment_authorization }
        completeBankChallenge(screen, Activity.RESULT_CANCELED)
        idleUntil { alertTexts().contains(app.getString(R.string.payment_authorization_error_title)) }
        assertTrue("${alertTexts()} ${sheetTexts(screen)}", alertTexts().contains(app.getString(R.string.payment_authorization_error_title)))
        assertNotNull(api.abortedPayment("booking-1"))
    }
}

/**
 * Paid: the bank authorizes the payment (the test lets the Stripe stand-in), the booking is confirmed and tracking starts;
 * once a driver takes it, his details show the card.
 */
class BookingPaymentAuthorizedFlowTest : OfferFlow() {
    @Test
    fun anAuthorizedPaymentConfirmsTheBookingAndTrackingStarts() {
        signedInWithOffers()
        api.requirePaymentAuthorization()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_booking_payment_authorization }
        PaymentIntents.acceptNextPayment()
        completeBankChallenge(screen)

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_ride_tracking_payment_authorization_confirmation }
        assertTrue(sheetTexts(screen).toString(),
            sheetTexts(screen).contains(app.getString(R.string.elnoVia_payment_authorization_confirmation_screen_title)))
        assertNotNull(api.activeBooking("booking-1"))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_ride_tracking_pending_ride_tracking }
        assertNull(api.abortedPayment("booking-1"))
        // a driver takes the ride: his details show the booked card
        api.moveBooking("booking-1") { it.copy(status = BookingStatus.ENROUTE, driver = BookingDriver(name = "Travis")) }
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_ride_tracking_driver_details }
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.payment_method_label_card, "4242")) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains(app.getString(R.string.payment_method_label_card, "4242")))
    }
}
