package app.tracking

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.screenTexts

/**
 * Once the stand-in assigns a driver, the tracking moves to the driver's details: name, vehicle with plate, ETA; the
 * map follows the driver's car, and shares the ride's journey (Fleet Engine) while it goes on.
 */
@RunWith(RobolectricTestRunner::class)
// the car's test first: run after the journey-sharing test (whose ride completes), it found the driver's details empty
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DriverDetailsFlowTest : RideTrackingHarness() {
    @Test
    fun theAssignedDriverIsShownWithVehicleAndEta() {
        val screen = openTracking(Booking(id = "b-3", status = BookingStatus.NEW,
            origin = BookingLocation(address = "1 Pickup Street"), destination = BookingLocation(address = "2 Drop Road")))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)) }

        api.moveBooking("b-3") {
            it.copy(status = BookingStatus.ENROUTE, estimatedTimeArrival = 7.0,
                driver = BookingDriver(id = "d-9", name = "Travis Bickle", currentPosition = BookingLocation(latitude = 52.0950, longitude = 5.1180)),
                vehicle = BookingVehicle(make = "Skoda", model = "Octavia", colour = "Black", plate = "AB-123-CD"))
        }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_driver_details }
        assertEquals(R.id.nav_graph_ride_tracking_driver_details, currentScreen(screen))
        idleUntil { screenTexts(screen).contains("Travis Bickle") }
        val texts = screenTexts(screen)
        // The driver card: name, vehicle (colour, make, model and plate) and the minutes until the pickup
        assertTrue(texts.toString(), texts.containsAll(listOf("Travis Bickle", "Black Skoda Octavia · AB-123-CD", "7")))

        // The driver's car is on the stand-in map on the way to the pickup, at it and with the passenger on board, and it
        // moves with the driver
        val map = screen.consumerMap!!
        fun carAt(at: Pair<Double, Double>) = map.markers.any { it.position.latitude == at.first && it.position.longitude == at.second }
        idleUntil { carAt(52.0950 to 5.1180) }
        assertTrue(carAt(52.0950 to 5.1180))
        listOf(BookingStatus.ENROUTE to (52.0930 to 5.1160), BookingStatus.ARRIVED to (52.0910 to 5.1140),
            BookingStatus.MADECONTACT to (52.0890 to 5.1120)).forEach { (status, at) ->
            api.moveBooking("b-3") { it.copy(status = status, driver = it.driver!!.copy(currentPosition = BookingLocation(latitude = at.first, longitude = at.second))) }
            idleUntil { carAt(at) }
            assertTrue("$status: ${map.markers.map { it.position }}", carAt(at))
        }
    }

    /** The ride's journey-sharing session (its Fleet Engine trip) shows on the map while the ride goes on, and goes when it ends. */
    @Test
    fun theRidesJourneyIsSharedOnTheMapUntilItEnds() {
        api.setAppSettings(AppRemoteSettings(googleFleetEngine = GoogleFleetEngineConfig(projectId = "fleet-project")))
        val screen = openTracking(Booking(id = "b-4", status = BookingStatus.NEW,
            origin = BookingLocation(address = "1 Pickup Street"), destination = BookingLocation(address = "2 Drop Road")))
        api.moveBooking("b-4") {
            it.copy(status = BookingStatus.ENROUTE, driver = BookingDriver(id = "d-9", name = "Travis Bickle",
                currentPosition = BookingLocation(latitude = 52.0950, longitude = 5.1180)))
        }
        val tripId = api.activeBooking("b-4")!!.googleFleetEngine!!.tripId
        idleUntil { screen.consumerController?.shownSession?.tripId == tripId }
        assertEquals(tripId, screen.consumerController?.shownSession?.tripId)

        api.moveBooking("b-4") { it.copy(status = BookingStatus.COMPLETED) }
        idleUntil { screen.consumerController?.shownSession == null }
        assertEquals(null, screen.consumerController?.shownSession)
    }
}
