package app.tracking

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.screenTexts

/** T3: once the stand-in assigns a driver, the tracking moves to the driver's details: name, vehicle with plate, ETA. */
@RunWith(RobolectricTestRunner::class)
class DriverDetailsFlowTest : RideTrackingHarness() {
    @Test
    fun theAssignedDriverIsShownWithVehicleAndEta() {
        val screen = openTracking(Booking(id = "b-3", status = BookingStatus.NEW,
            origin = BookingLocation(address = "1 Pickup Street"), destination = BookingLocation(address = "2 Drop Road")))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)) }

        api.moveBooking("b-3") {
            it.copy(status = BookingStatus.ENROUTE, estimatedTimeArrival = 7.0,
                driver = BookingDriver(id = "d-9", name = "Travis Bickle"),
                vehicle = BookingVehicle(make = "Skoda", model = "Octavia", colour = "Black", plate = "AB-123-CD"))
        }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_driver_details }
        assertEquals(R.id.nav_graph_ride_tracking_driver_details, currentScreen(screen))
        idleUntil { screenTexts(screen).contains("Travis Bickle") }
        val texts = screenTexts(screen)
        // The driver card: name, vehicle (colour, make, model and plate) and the minutes until the pickup
        assertTrue(texts.toString(), texts.containsAll(listOf("Travis Bickle", "Black Skoda Octavia · AB-123-CD", "7")))
    }
}
