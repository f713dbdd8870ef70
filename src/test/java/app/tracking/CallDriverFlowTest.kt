/*
 * Drives the call-driver path against the test server. A new booking whose driver has a phone
 * number is opened in tracking and given a long wait, and the test waits for the long-wait text
 * before tapping the trip details' call action, which navigates to the call destination. The call
 * options sheet is found among the shown bottom-sheet dialogs and its driver option is clicked.
 * The dial intent that Robolectric records as started is then checked.
 */
package app.tracking

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.fleetcars.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.idleUntil
import testing.screenTexts

/** The trip details' call action opens the call options sheet, whose "call driver" dials the driver's number. */
@RunWith(RobolectricTestRunner::class)
class CallDriverFlowTest : RideTrackingHarness() {
    @Test
    fun callingTheDriverOpensTheDialerWithTheDriversNumber() {
        // The device's dialer
        val dialer = ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity")
        // Registering this activity with an ACTION_DIAL filter for tel: URIs gives the dial intent
        // something to resolve to under Robolectric's package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })

        val screen = openTracking(Booking(id = "b-4", status = BookingStatus.NEW, driver = BookingDriver(name = "Travis", phoneNumber = "+15550100")))
        // A long_ waiting time of 20 makes the booking show the long-wait text, so the wait below
        // confirms that the assigning screen has loaded the booking.
        api.moveBooking("b-4") { it.copy(waitingTime = BookingWaitingTime(BookingWaitingType.long_, 20)) }
        val longWait = app.getString(R.string.assigning_driver_long_wait_push_notification_info_1)
        idleUntil { screenTexts(screen).any { it.contains(longWait) } }
        click(screen, app.getString(R.string.assigning_driver_trip_details_button))
        idleUntil { ShadowDialog.getLatestDialog() != null }
        clickInDialog(ShadowDialog.getLatestDialog(), app.getString(R.string.elnoVia_screen_call_driver_button))

        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_call }
        assertEquals(R.id.nav_graph_ride_tracking_call, currentScreen(screen))
        // The sheet opens over the trip details
        fun sheet() = ShadowDialog.getShownDialogs().lastOrNull { it is BottomSheetDialog }
        // The wait is on the driver option inside the sheet, not just on a dialog. lastOrNull
        // picks the newest bottom sheet, the one opened over the trip details.
        idleUntil { sheet()?.let { dialogNode(it, app.getString(R.string.call_driver_option_input)) } != null }
        val sheet = sheet()!!
        assertNotNull(dialogNode(sheet, app.getString(R.string.call_support_option_input)))
        clickInDialog(sheet, app.getString(R.string.call_driver_option_input))

        // Peeking leaves the intent queued, so nextStartedActivity below still returns it.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The driver's phoneNumber, +15550100, becomes tel:+15550100.
        assertEquals("tel:+15550100", dial.dataString)
    }
}
