package app.tracking

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.findNavController
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil

/** A good rating of the ride just ended brings the app-rating prompt, whose "Yes" opens the app's Play Store listing; back in the app the rating is closed. */
@RunWith(RobolectricTestRunner::class)
class PlayStoreRatingFlowTest : RideTrackingHarness() {
    @Test
    fun aGoodRatingAsksToRateTheAppOnThePlayStore() {
        val screen = openTracking(Booking(id = "b-6", status = BookingStatus.NEW, driver = BookingDriver(name = "Travis")))
        api.moveBooking("b-6") { it.copy(status = BookingStatus.COMPLETED) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_booking_rating }
        val sheet = ShadowDialog.getLatestDialog()
        idleUntil { stars(sheet).size == 5 }
        stars(sheet)[4].config[SemanticsActions.OnClick].action!!()
        settle()
        clickInDialog(sheet, app.getString(R.string.generic_menu_submit))

        val question = app.getString(R.string.appRating_dialog_text_appRating)
        fun prompt() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == question }
        idleUntil { prompt() != null }
        val prompt = prompt()!!
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        val appId = (component.applicationInfoRepositoryProvider.get() as app.update.AppInfo).getApplicationId()
        assertEquals("https://play.google.com/store/apps/details?id=$appId", store.dataString)

        // back in the app: the rated ride's rating sheet closed, not on the sheet's back stack; the ride's screens closed on the pickup sheet
        idleUntil { !sheet.isShowing }
        assertRideClosed(screen, "b-6")
        assertFalse(sheet.isShowing)
        assertFalse(screen.findNavController(R.id.activity_booking_nav_host).currentBackStack.value
            .any { it.destination.id == R.id.nav_graph_ride_tracking_booking_rating })
    }
}

/** The ride ending while the assigning screen shows opens its rating, and the driver's details don't open over it (a class of its own: one booking-sheet flow a JVM). */
@RunWith(RobolectricTestRunner::class)
class RideEndingWhileAssigningFlowTest : RideTrackingHarness() {
    @Test
    fun theRideEndingOnTheAssigningScreenShowsItsRatingWithNothingOverIt() {
        val screen = openTracking(Booking(id = "b-8", status = BookingStatus.NEW, driver = BookingDriver(name = "Travis")))
        api.moveBooking("b-8") { it.copy(waitingTime = BookingWaitingTime(BookingWaitingType.long_, 20)) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_assigning_driver }
        api.moveBooking("b-8") { it.copy(status = BookingStatus.COMPLETED) }
        idleUntil { currentScreen(screen) in listOf(R.id.nav_graph_ride_tracking_booking_rating, R.id.nav_graph_ride_tracking_driver_details) }
        settle()
        assertEquals(R.id.nav_graph_ride_tracking_booking_rating, currentScreen(screen))
        val sheet = ShadowDialog.getLatestDialog()
        val message = app.getString(R.string.ride_rating_message_format, "Travis")
        idleUntil { dialogNode(sheet, message) != null }
        assertTrue(sheet.isShowing && dialogNode(sheet, message) != null)
    }
}
