package app.tracking

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.screenTexts
import testing.idleUntil

/**
 * Ride tracking in the booking screen's bottom sheet, from the launcher with a ride in progress: the screens follow the
 * booking's status as the passenger-API stand-in moves it on, through the fragments' own polling and ElnoViaCoordinatorImpl.
 */
/** T1/T2: the tracking screens follow the ride's status as the stand-in moves it on. */
@RunWith(RobolectricTestRunner::class)
class RideTrackingFlowTest : RideTrackingHarness() {
    @Test
    fun theScreensFollowTheRidesStatus() {
        val screen = openTracking(Booking(id = "b-7", status = BookingStatus.NEW,
            origin = BookingLocation(address = "1 Pickup Street"), destination = BookingLocation(address = "2 Drop Road")))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)) }
        assertTrue(screenTexts(screen).toString(),
            screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)))

        // The dispatcher confirms the ride: the passenger waits while a driver is assigned
        api.moveBooking("b-7") { it.copy(waitingTime = BookingWaitingTime(BookingWaitingType.short_, 5)) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_assigning_driver }
        assertEquals(R.id.nav_graph_ride_tracking_assigning_driver, currentScreen(screen))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_main_title_searchDriver)) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_main_title_searchDriver)))
    }
}
