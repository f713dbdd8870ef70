package app.tracking

import androidx.compose.ui.semantics.SemanticsActions
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.data.model.ratings.RatingFeedback
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil

/** Once the ride ends (here with the driver's details shown), the passenger rates it: the stars, a feedback option and a comment reach the passenger API; the next start doesn't ask again. */
@RunWith(RobolectricTestRunner::class)
class RideRatingFlowTest : RideTrackingHarness() {
    @Test
    fun theRideJustEndedIsRated() {
        api.addFeedback("f-1", RatingFeedback(text = "Clean car", value = "clean"))
        val screen = openTracking(Booking(id = "b-5", status = BookingStatus.NEW, driver = BookingDriver(name = "Travis"),
            offer = Offer("o-1", "f-1", null, "Standard", null, null), origin = BookingLocation(address = "1 Pickup Street")))
        // the ride ends while the driver's details show (the waiting screen's path: PlayStoreRatingFlowTest)
        api.moveBooking("b-5") { it.copy(status = BookingStatus.ENROUTE) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_driver_details }
        assertEquals(R.id.nav_graph_ride_tracking_driver_details, currentScreen(screen))
        api.moveBooking("b-5") { it.copy(status = BookingStatus.COMPLETED) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_booking_rating }
        assertEquals(R.id.nav_graph_ride_tracking_booking_rating, currentScreen(screen))

        val sheet = ShadowDialog.getLatestDialog()
        val message = app.getString(R.string.ride_rating_message_format, "Travis")
        idleUntil { dialogNode(sheet, message) != null && dialogNode(sheet, "Clean car") != null }
        stars(sheet)[3].config[SemanticsActions.OnClick].action!!()
        settle()
        clickInDialog(sheet, "Clean car")
        settle()
        enterTextInDialog(sheet, app.getString(R.string.ride_rating_comment_placeholder_text), "Smooth ride")
        settle()
        clickInDialog(sheet, app.getString(R.string.generic_menu_submit))

        idleUntil { api.rating("b-5") != null }
        val rating = api.rating("b-5")!!
        assertEquals(4f, rating.rating)
        assertEquals(listOf("clean"), rating.feedback)
        assertEquals("Smooth ride", rating.comment)
        // the ride's screens close on the pickup sheet, the Play Store prompt that the rating opened on top
        assertRideClosed(screen, "b-5", on = R.id.nav_graph_booking_play_store_rating_dialog_fragment)

        // the app started again from the launcher: the rated ride's rating doesn't open again
        val next = startApp().get()
        assertFalse(secondBookingScreen())
        assertEquals(R.id.nav_graph_booking_pickup_address, currentScreen(next))
    }
}
