/*
 * Checks that the driver-details screen hands the ride's tracking link to Android's share chooser.
 * The booking opens as NEW. The shared api then moves it to MADECONTACT with a driver and a public
 * tracking config. The test waits for the share button to appear before clicking it. Robolectric
 * records the started activity instead of showing it, so the test unwraps the ACTION_CHOOSER
 * intent to reach the inner ACTION_SEND and its text.
 */
package app.tracking

import android.content.Intent
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.PublicElnoViaConfig
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.click
import testing.idleUntil
import testing.screenTexts

/** On board, the driver-details screen's "Share trip" opens the share sheet with the ride's tracking link. */
@RunWith(RobolectricTestRunner::class)
class ShareTripFlowTest : RideTrackingHarness() {
    @Test
    fun sharingTheTripSendsItsTrackingLink() {
        val screen = openTracking(Booking(id = "b-5", status = BookingStatus.NEW, origin = BookingLocation(address = "1 Pickup Street")))
        api.moveBooking("b-5") {
            it.copy(status = BookingStatus.MADECONTACT, driver = BookingDriver(id = "d-2", name = "Travis Bickle"),
                publicElnoViaConfig = PublicElnoViaConfig(url = "https://track.example/b-5"))
        }
        val shareTrip = app.getString(R.string.elnoVia_screen_button_share)
        idleUntil { screenTexts(screen).contains(shareTrip) }

        click(screen, shareTrip)
        // nextStartedActivity takes the next recorded activity start off Robolectric's queue.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://track.example/b-5", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
