/*
 * The test pairs, through the shared pairWith steps, with a taxi whose driver has only a ref and
 * whose vehicle is null, then reads the sheet's texts. A priced offer is added first so that
 * pairWith's wait for the ride's fare can end.
 */
package app.pairing

import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import standin.PassengerApiServer

/** The pay screen of a taxi whose pairing info names neither the driver nor the car (its own class: Compose in its own JVM). */
@RunWith(RobolectricTestRunner::class)
class PairingDriverDetailsFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication

    init {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun aTaxiWithoutDriverNameOrCarShowsNoNullOnThePayScreen() {
        signInOnboarded(app, api)
        // A copy of the priced taxi, with the driver cut down to its ref and no vehicle.
        api.addPairableBooking("REF-43", "fleet-1", boardedTaxiOnItsRide.copy(driver = BookingDriver(ref = "drv-8"), vehicle = null))
        api.addOffer("standard", boardedTaxiOnItsRide.offer!!, 20.0, 1.5)
        val booking = openPairingFromTheBookingScreen(app)
        pairWith(app, api, booking, "REF-43", "drv-8")

        val texts = sheetTexts(booking)
        // List.contains compares whole texts, so this looks for a text that is exactly null.
        assertFalse(texts.toString(), texts.contains("null"))
    }
}
