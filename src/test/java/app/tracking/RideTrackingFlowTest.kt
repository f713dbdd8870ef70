package app.tracking

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.service.PassengerAppMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.screenTexts
import testing.idleUntil

/**
 * Ride tracking in the booking screen's bottom sheet, from the launcher with a ride in progress: the screens follow the
 * booking's status as the passenger-API stand-in moves it on, through the fragments' own polling and ElnoViaCoordinatorImpl.
 */
/** The tracking screens follow the ride's status as the stand-in moves it on. */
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
        assertFalse(secondBookingScreen())
    }

    /** A ride push's tap (the launcher with the ride's link) opens the tracking of the ride it names, not the first. */
    @Test
    fun aRidePushsTapOpensTheTrackingOfItsRide() {
        api.addActiveBooking("u-1", Booking(id = "b-6", status = BookingStatus.ENROUTE, driver = BookingDriver(name = "Travis")))
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        Robolectric.buildService(PassengerAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("collapse_key", "ride-b-7")
            putString("message", "Your ride is booked")
            putString("link", "fleetcars://elnovia?bookingId=b-7")
        }))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("ride-b-7", 1)
        val tap = shadowOf(notification.contentIntent).savedIntent
        // the same link opened from elsewhere reaches the launcher too
        assertEquals(LauncherActivity::class.java.name, app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, tap.data), 0)?.activityInfo?.name)

        val screen = openTracking(Booking(id = "b-7", status = BookingStatus.NEW), tap)
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)) }
        assertTrue(screenTexts(screen).toString(),
            screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)))
        assertFalse(secondBookingScreen())
    }
}
