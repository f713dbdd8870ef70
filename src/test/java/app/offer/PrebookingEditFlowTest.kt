package app.offer

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belronex.fleetcars.R
import com.stripe.android.PaymentIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.completeBankChallenge
import testing.idleUntil
import java.time.temporal.ChronoUnit
import java.util.TimeZone

/**
 * The ride scheduled for later, saved from its edit screen (the confirmation's Edit) after the fleet re-priced it: Save
 * authorizes the card again (the booking's payment intent, through the Stripe stand-in's bank challenge, which the test lets
 * through), then sends the update (PUT v1/bookings/{id}/request) and confirms it: the stand-in's booking holds the new price,
 * and the "ride scheduled" confirmation opens again.
 */
open class PrebookingEditFlowTest : PrebookFlow() {
    @Test
    fun savingAnEditedPrebookingAuthorizesTheCardAndUpdatesTheBooking() {
        signedInWithPrebooking()
        val screen = prebookSedan()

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

/** On a device in Paris (its default time zone, set for the class): the edited prebooking's update sends the pickup time booked. */
class PrebookingEditInParisFlowTest : PrebookingEditFlowTest() {
    companion object {
        private val deviceZone = TimeZone.getDefault()

        @JvmStatic @BeforeClass
        fun inParis() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))

        @JvmStatic @AfterClass
        fun restoreZone() = TimeZone.setDefault(deviceZone)
    }
}

/** When no fleet serves the prebooking's route any more, its edit screen says so (the no-coverage error). */
class PrebookingEditNoCoverageFlowTest : PrebookFlow() {
    @Test
    fun theEditScreenShowsTheNoCoverageErrorWhenNoFleetServesTheRoute() {
        signedInWithPrebooking()
        val screen = prebookSedan()

        api.withdrawOffers("standard")
        clickOnSheet(screen, app.getString(R.string.prebook_edit_cta))
        val message = app.getString(R.string.coverage_error_native_description)
        fun errors() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == message }
        idleUntil { errors().isNotEmpty() }
        // one error at a time
        val until = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > until }
        assertEquals(1, errors().size)
        // closed, the edit screen asks the fleets again: still none, so the error shows anew
        val first = errors().single()
        (first as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { errors().any { it !== first } }
        assertEquals(1, errors().size)
    }
}
