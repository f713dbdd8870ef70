package app.offer

import android.app.Activity
import android.content.Intent
import com.belronex.fleetcars.R
import com.google.android.gms.wallet.GooglePaySheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.idleUntil

/**
 * With a card on the device's Google Pay (the test's own call), the offer's payment sheet lists Google Pay; Book
 * opens Google Pay's sheet. Closed, nothing is booked and Book works again; paid, its token becomes a Stripe payment
 * method, the ride is requested with it and tracking starts.
 */
class OfferGooglePayFlowTest : OfferFlow() {
    @After
    fun noGooglePayCard() = GooglePaySheet.removeCard()

    @Test
    fun googlePaysTokenPaysTheRideAndClosingItsSheetBooksNothing() {
        signedInWithOffers()
        GooglePaySheet.addCard("VISA", "1111")
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }
        val googlePay = app.getString(R.string.payment_method_label_google_pay)
        clickOnSheet(screen, "Visa 4242")
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_payment_selector && sheetTexts(screen).any { it.contains(googlePay) } }
        clickOnSheet(screen, sheetTexts(screen).first { it.contains(googlePay) })
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer && sheetTexts(screen).any { it.contains(googlePay) } }

        val book = app.getString(R.string.booking_screen_button_bookRide)
        clickOnSheet(screen, book)
        // (the booking screen, opened from the launcher, may have started others before: Google Pay's sheet is the one awaited)
        var closed = shadowOf(screen).nextStartedActivityForResult
        idleUntil { closed?.intent?.action == GooglePaySheet.ACTION_LOAD_PAYMENT_DATA || run { closed = shadowOf(screen).nextStartedActivityForResult; false } }
        assertEquals(GooglePaySheet.ACTION_LOAD_PAYMENT_DATA, closed!!.intent.action)
        shadowOf(screen).receiveResult(closed!!.intent, Activity.RESULT_CANCELED, null)
        idleUntil { sheetTexts(screen).contains(book) }
        assertTrue(api.requestedBookings().isEmpty())

        // Book again (pressed again while the first request is still winding up)
        idleUntil {
            if (shadowOf(screen).peekNextStartedActivityForResult() == null && sheetTexts(screen).contains(book)) clickOnSheet(screen, book)
            shadowOf(screen).peekNextStartedActivityForResult() != null
        }
        val paid = shadowOf(screen).nextStartedActivityForResult
        // the passenger pays once the request that opened the sheet has wound up (Book shows again)
        idleUntil { sheetTexts(screen).contains(book) }
        shadowOf(screen).receiveResult(paid.intent, Activity.RESULT_OK, Intent(paid.intent))
        idleUntil { api.requestedBookings().isNotEmpty() }
        val payment = api.requestedBookings().values.single().second.payment
        assertTrue(payment.toString(), payment?.id.orEmpty().startsWith("pm_"))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_ride_tracking_pending_ride_tracking }
        assertEquals(R.id.nav_graph_ride_tracking_pending_ride_tracking, navController(screen).currentDestination?.id)
    }
}
