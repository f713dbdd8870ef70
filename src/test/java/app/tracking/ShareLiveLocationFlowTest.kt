/*
 * Drives live-location sharing end to end on the tracking screen that RideTrackingHarness opens.
 * The menu opens the sharing sheet, the share choice is read back from the screen's view model,
 * and a simulated device position is then expected to reach the API for the booking. Booking
 * changes made through the shared api object drive what the screen shows. Order matters: sharing
 * is chosen and the position simulated before the booking moves to ENROUTE, so the driver-details
 * screen already has both when it opens.
 */
package app.tracking

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import app.tormetec.TormeTecStatus
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.TormeTec
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FusedLocation
import testing.click
import testing.idleUntil
import testing.screenTexts

/**
 * The menu's "Location sharing" opens the sharing sheet over the ride in progress; sharing is kept (the sheet then
 * offers to keep sharing), and while it is on the trip screen pushes the passenger's position for the active booking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FusedLocation::class])
class ShareLiveLocationFlowTest : RideTrackingHarness() {
    @Test
    fun sharingFromTheMenuKeepsTheChoiceAndPushesThePosition() {
        // The id b-6 is the key that every later api call in this test uses to find the ride.
        val screen = openTracking(Booking(id = "b-6", status = BookingStatus.NEW))
        val share = app.getString(R.string.ride_tracking_location_sharing_screen_share_location_button)
        val dontShare = app.getString(R.string.ride_tracking_location_sharing_screen_stop_sharing_location_button)
        click(screen, app.getString(R.string.menu_button_accessibility))
        click(screen, app.getString(R.string.menu_screen_button_location_sharing))
        // idleUntil keeps running pending work until the sheet shows both choices, so the clicks
        // that follow find their buttons.
        idleUntil { screenTexts(screen).containsAll(listOf(share, dontShare)) }

        click(screen, share)
        // The sheet counts as closed once the don't-share button is gone, and only then is the
        // stored status read.
        idleUntil { !screenTexts(screen).contains(dontShare) }
        // With the activity as owner, ViewModelProvider returns the instance already created for
        // that activity, so its use case reflects the click.
        val viewModel = ViewModelProvider(screen)[ShareLiveLocationScreenViewModel::class.java]
        assertEquals(TormeTecStatus.SHARE_LIVE_LOCATION, viewModel.liveTormeTecUseCase.getCurrentStatus())
        click(screen, app.getString(R.string.menu_screen_button_location_sharing))
        val keepSharing = app.getString(R.string.live_location_sharing_screen_keep_sharing_location_button)
        idleUntil { screenTexts(screen).contains(keepSharing) }
        // On reopening, keep-sharing appears and share does not, which shows the choice outlived
        // the closed sheet.
        assertFalse(screenTexts(screen).contains(share))

        // The device is at the pickup: once a driver heads there, the driver-details screen sends its position for the ride
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Every provider gets the same position, 45.5 and -73.6, so the app sees it whichever
        // provider it listens to. The expected TormeTec below holds these numbers as strings.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER).forEach { provider ->
            shadowOf(locationManager).setProviderEnabled(provider, true)
            shadowOf(locationManager).simulateLocation(Location(provider).apply {
                latitude = 45.5
                longitude = -73.6
                time = System.currentTimeMillis()
            })
        }
        // Moving the ride to ENROUTE with a driver is what switches the tracking screen to driver
        // details.
        api.moveBooking("b-6") {
            it.copy(status = BookingStatus.ENROUTE, driver = BookingDriver(id = "d-1", name = "Travis Bickle"),
                origin = BookingLocation(address = "1 Pickup Street"))
        }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_driver_details }
        // The test waits for the first upload before asserting, so the list is compared only once
        // something has been sent.
        idleUntil { api.passengerLocations("b-6").isNotEmpty() }
        assertEquals(listOf(TormeTec("45.5", "-73.6")), api.passengerLocations("b-6"))
    }
}
