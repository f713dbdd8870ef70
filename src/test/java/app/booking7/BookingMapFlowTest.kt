package app.booking7

import android.view.View
import app.di2.AppComponent
import com.belronex.fleetcars.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.map.models.MapMarkerChipEtaModel
import app.pickup.openBookingFromLauncher
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.FusedLocation
import testing.idleUntil
import testing.viewTexts

/**
 * The booking map as the launcher opens it for an onboarded user: BookingActivity's view model finds the device's
 * position, the pickup address there, its ETA and the cars around it, against the passenger-API stand-in. The map is
 * the consumer SDK's stand-in: its camera and the cars' markers are read back from it; the pickup pin's card over it
 * (RideStateContent) from the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FusedLocation::class])
class BookingMapFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun theMapShowsThePickupAddressAtThePositionItsEtaAndTheCarsAround() {
        val user = User("u-1", "Ana", "Silva", "ana@example.com")
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        api.addAddress("p-1", "Dam 1, Amsterdam", 52.3731, 4.8927)
        api.addAddress("p-2", "Damrak 80, Amsterdam", 52.3760, 4.8950)
        api.setCoveredArea(52.2..52.5, 4.7..5.1)
        // 550 m north of the pickup: two minutes away; the other car is outside the 7 km the app asks about
        api.addVehicle(BookingDriver(id = "v-1", ref = "d-1", currentPosition = BookingLocation(52.3780, 4.8926)))
        api.addVehicle(BookingDriver(id = "v-2", ref = "d-2", currentPosition = BookingLocation(52.5200, 4.8926)))

        val booking = openBookingFromLauncher(app, userPreferences, 52.3731, 4.8926)
        val viewModel = booking.viewModel
        // the screen's start settles once the pickup's lookup is done and, after onResume's, the booking's setup that
        // OnMapLoadedCoroutine runs 2 s after the map is ready: only then does the pin's card keep its state; its start
        // navigation 2 s later ends in the menu's badge of rides in progress, posted a second time (onResume's refresh did)
        val onResumeSetup = viewModel.refreshJob
        var badges = 0
        viewModel.activeBookingsBadge.observeForever { badges++ }
        idleUntil {
            viewModel.refreshJob.let { it !== onResumeSetup && it?.isCompleted == true } && badges >= 2 &&
                viewModel.fetchLocationInfoJob?.isCompleted == true &&
                (booking.bookingState.value.pickupMarker.chip as? MapMarkerChipEtaModel)?.eta != null &&
                booking.consumerMap?.markers?.isNotEmpty() == true
        }

        // the pickup is the place at the device's position; its marker (the screen's state) carries the ETA
        val pickup = viewModel.booking.pickupAddress!!
        assertEquals("p-1" to "Dam 1, Amsterdam", pickup.id to pickup.description)
        assertEquals(52.3731 to 4.8926, pickup.coordinates!!.latitude to pickup.coordinates!!.longitude)
        assertEquals(2, (booking.bookingState.value.pickupMarker.chip as MapMarkerChipEtaModel).eta)
        // the sheet wraps the pickup screen: collapsed to its height and its drag handle's
        val navHost = booking.requireViewById<View>(R.id.activity_booking_nav_host)
        idleUntil { booking.bottomSheetBehaviour.peekHeight != BottomSheetBehavior.PEEK_HEIGHT_AUTO }
        assertEquals(navHost.measuredHeight + booking.binding.activityBookingBottomSheetDragHandle.measuredHeight,
            booking.bottomSheetBehaviour.peekHeight)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, booking.bottomSheetBehaviour.state)

        // the map is centred on the pickup, and holds the car around it
        val map = booking.consumerMap!!
        assertEquals(52.3731 to 4.8926, map.cameraPosition.target.latitude to map.cameraPosition.target.longitude)
        assertEquals(listOf("d-1" to (52.3780 to 4.8926)), map.markers.map { it.tag to (it.position.latitude to it.position.longitude) })

        // the pickup pin's card carries the pickup's address (whether it still loads depends on which of the lookup and
        // the setup ended last: the setup marks it loading, as the first commit has it)
        assertEquals("Dam 1, Amsterdam", booking.bookingState.value.pickupMarker.description)
        // the passenger drags once the screen has started (each map model drawn sets the camera's listeners anew, so a
        // drag begun before the setup's loses its end): a drag looks the pickup up again, and while the map moves the
        // card loads (dots for its address and ETA)
        val pin = booking.binding.activityBookingPickupPin
        map.startDrag()
        idleUntil { viewTexts(pin) == listOf("PICKUP") }
        assertEquals(listOf("PICKUP"), viewTexts(pin))
        // and where the user lets go, it shows the place there and its ETA (the car is 280 m away)
        map.endDrag(LatLng(52.3760, 4.8950))
        idleUntil { viewTexts(pin) == listOf("1", "MIN", "PICKUP", "Damrak 80, Amsterdam") }
        assertEquals(listOf("1", "MIN", "PICKUP", "Damrak 80, Amsterdam"), viewTexts(pin))
    }
}
