/*
 * The test searches first with a reference the server doesn't know, then with the real one in the
 * same field. It checks that the found taxi's details are listed, picks its driver entry and waits
 * for the code screen. The server's pairing code for the reference is checked last, since it
 * exists only once the driver has been picked.
 */
package app.pairing

import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import standin.PassengerApiServer
import testing.idleUntil

/**
 * The pair-pay search (PairingInfoSelectionFragment in the booking screen's nav host) finds the boarded taxi by
 * its booking reference (GET v1/pairing-info); picking it creates a pairing intent (POST v1/pairing-intents) and the
 * coordinator opens the code screen with its driver.
 */
@RunWith(RobolectricTestRunner::class)
class PairingFindFlowTest {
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
    fun theTaxiFoundByItsReferenceOpensItsCodeScreen() {
        signInOnboarded(app, api)
        api.addPairableBooking("REF-42", "fleet-1", boardedTaxi)
        val booking = openPairingFromTheBookingScreen(app)

        // An unknown reference first: its error description must show before the right reference
        // is tried.
        typeInto(booking, "REF-41", submit = true)
        idleUntil { screenHas(booking, app.getString(R.string.pair_pay_search_driver_error_description)) }
        assertTrue(sheetTexts(booking).toString(), screenHas(booking, app.getString(R.string.pair_pay_search_driver_error_description)))

        typeInto(booking, "REF-42", submit = true)
        idleUntil { screenHas(booking, "drv-7") }
        // The result lists the car's plate and licence as well as the driver ref.
        assertTrue(sheetTexts(booking).toString(), screenHas(booking, "PL-123") && screenHas(booking, "LIC-9"))

        clickOn(booking, "drv-7")
        idleUntil { screenHas(booking, app.getString(R.string.pair_pay_title_pair_with_driver)) }
        assertTrue(sheetTexts(booking).toString(), screenHas(booking, "Joe Driver"))
        // Picking the driver made the server hold a code of length 4 for this reference.
        assertEquals(4, api.pairingCode("REF-42")!!.length)
    }
}
