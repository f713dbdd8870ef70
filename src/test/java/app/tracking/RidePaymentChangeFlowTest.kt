package app.tracking

import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.screenTexts

/**
 * During a ride paid by card-1, the driver details' payment row opens the picker of the account's payment methods;
 * card-2, picked and confirmed, is sent as the booking's update (PUT v1/bookings/{id}/request, then .../confirm): the
 * stand-in's booking is paid by card-2 and the row shows it, on the ride's own screen.
 */
@RunWith(RobolectricTestRunner::class)
class RidePaymentChangeFlowTest : RideTrackingHarness() {
    @Test
    fun aCardPickedFromTheDriverDetailsPaysTheRide() {
        val (screen, visited) = changeRideCard()
        idleUntil { api.activeBooking("b-7")?.payment?.paymentMethodId == "card-2" }
        assertEquals("card-2", api.activeBooking("b-7")?.payment?.paymentMethodId)
        val newRow = app.getString(R.string.payment_method_label_card, "5555")
        idleUntil { screenTexts(screen).contains(newRow) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains(newRow))
        // the ride's own screen all along: not the new booking's authorization and waiting screens
        assertEquals(listOf(R.id.nav_graph_ride_tracking_driver_details), visited)
    }
}
