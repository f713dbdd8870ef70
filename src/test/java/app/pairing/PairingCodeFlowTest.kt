/*
 * The test drives the search to the code screen and submits a code that is one off the server's,
 * then the right one. The outcome is read from CurrentBookingRepository, taken from the app
 * component's provider, rather than from the screen. Typing and submitting are split: typeInto
 * only fills the field, and the screen's own submit button sends it.
 */
package app.pairing

import app.di2.AppComponent
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import domain.Booking2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import repository.CurrentBookingRepository
import result.Outcome
import standin.PassengerApiServer
import testing.idleUntil

/**
 * On the code screen (PairingCodeValidationFragment) a wrong code shows the error and the code the stand-in made
 * (read as the passenger reads it off the driver's screen) pairs: the taxi's ride, not yet the passenger's booking, becomes the current one.
 */
@RunWith(RobolectricTestRunner::class)
class PairingCodeFlowTest {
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
    fun aWrongCodeShowsTheErrorAndTheDriversCodePairs() {
        signInOnboarded(app, api)
        api.addPairableBooking("REF-42", "fleet-1", boardedTaxi)
        val booking = openPairingFromTheBookingScreen(app)
        typeInto(booking, "REF-42", submit = true)
        idleUntil { screenHas(booking, "drv-7") }
        clickOn(booking, "drv-7")
        idleUntil { screenHas(booking, app.getString(R.string.pair_pay_title_pair_with_driver)) }
        val code = api.pairingCode("REF-42")!!

        // One above the server's code, wrapped to four digits: 0042 gives 0043 and 9999 gives
        // 0000, so it never equals the right code.
        typeInto(booking, "%04d".format((code.toInt() + 1) % 10000), submit = false)
        clickOn(booking, app.getString(R.string.pair_pay_code_submit_button))
        idleUntil { screenHas(booking, app.getString(R.string.pair_pay_code_attempt_error)) }
        assertTrue(sheetTexts(booking).toString(), screenHas(booking, app.getString(R.string.pair_pay_code_attempt_error)))

        // Taken before the right code is sent, then polled below until its fields become a
        // SuccessOutcome.
        val current = (app.generatedComponent() as AppComponent).currentBookingRepositoryProvider.get() as CurrentBookingRepository
        typeInto(booking, code, submit = false)
        clickOn(booking, app.getString(R.string.pair_pay_code_submit_button))
        idleUntil { current.observeFields() is Outcome.SuccessOutcome }
        val paired = (current.observeFields() as Outcome.SuccessOutcome<Booking2>).data
        assertEquals("Joe Driver", paired.driver?.name)
        // The paired ride is not yet placed, but it already carries a pairing intent id.
        assertTrue(!paired.isPlaced)
        assertTrue(paired.pairingIntentId != null)
    }
}
