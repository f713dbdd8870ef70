package app.offer

import com.belronex.fleetcars.R
import com.stripe.android.PaymentIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.completeBankChallenge
import testing.idleUntil
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * R3: the ride scheduled for later, saved from its edit screen (the confirmation's Edit) after the fleet re-priced it: Save
 * authorizes the card again (the booking's payment intent, through the Stripe stand-in's bank challenge, which the test lets
 * through), then sends the update (PUT v1/bookings/{id}/request) and confirms it: the stand-in's booking holds the new price,
 * and the "ride scheduled" confirmation opens again.
 */
class PrebookingEditFlowTest : PrebookFlow() {
    @Test
    fun savingAnEditedPrebookingAuthorizesTheCardAndUpdatesTheBooking() {
        signedInWithPrebooking()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }
        val tomorrow = ZonedDateTime.now().plusDays(1).withHour(10).withMinute(30).truncatedTo(ChronoUnit.MINUTES)
        pickOnDateSheet(screen, tomorrow)
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.booking_screen_button_book_prebook_state)) }
        clickOnSheet(screen, app.getString(R.string.booking_screen_button_book_prebook_state))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_pre_booking_confirmation &&
            sheetTexts(screen).contains(app.getString(R.string.prebook_edit_cta)) }

        // the fleet's fare goes up: the edited ride is priced anew
        api.setFare("sedan", baseFare = 8.0, perKm = 3.0)
        clickOnSheet(screen, app.getString(R.string.prebook_edit_cta))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation &&
            sheetTexts(screen).contains(app.getString(R.string.prebook_save_cta)) }
        PaymentIntents.acceptNextPayment()
        clickOnSheet(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)

        idleUntil { api.activeBooking("booking-1")?.pricing?.price == 14.8 }
        val booking = api.activeBooking("booking-1")
        assertEquals(14.8, booking?.pricing?.price)
        assertEquals(tomorrow.toInstant(), java.time.Instant.parse(booking?.pickupTime).truncatedTo(ChronoUnit.MINUTES))
        assertEquals("card-1", booking?.payment?.paymentMethodId)
        // the confirmed update opens the confirmation anew: its summary shows once loaded
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_pre_booking_confirmation &&
            sheetTexts(screen).contains(app.getString(R.string.prebook_edit_cta)) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains(app.getString(R.string.prebook_edit_cta)))
    }
}
