/*
 * A second account, u-2 with token access-2, pairs with the taxi through raw HTTP calls before the
 * signed-in user searches, so the app's own pairing attempt meets a taxi that is already taken.
 * The app is then driven from the booking screen's search to the driver entry. The refusal is read
 * from the dialog that opens, whose views texts walks. The search title must still be on screen
 * behind it.
 */
package app.pairing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.PassengerApiServer
import java.net.HttpURLConnection
import java.net.URL
import testing.idleUntil

/**
 * The pair-pay search's known errors: a taxi whose booking another passenger has already paired with is refused by the pairing
 * service (BOOKING-PAIRING-SERVICE-14), and the search shows the pairing-service error instead of the code screen.
 */
@RunWith(RobolectricTestRunner::class)
class PairingAlreadyPairedTest {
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

    /** Another passenger's app pairing with the taxi first. */
    private fun post(path: String, body: String): String {
        // Sent as access-2, the token registered for u-2 in the test, to localhost:8089 directly
        // rather than through the app's client.
        val connection = URL("http://localhost:8089/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer access-2")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Returns the response body; HttpURLConnection throws when the input stream of an error
        // status is read, so a refused call fails the test here.
        return connection.inputStream.use { it.reader().readText() }
    }

    /**
     * Depth-first over the view tree: a TextView, EditText included, gives its own text, a
     * ViewGroup gives its children's texts in order, and any other view gives none.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTaxiAlreadyPairedShowsThePairingServiceError() {
        signInOnboarded(app, api)
        api.addAccount(com.belronex.core.data.model.user.User("u-2", "Bo", "Lund", "bo@example.com"))
        api.addAccessToken("access-2", "u-2")
        api.addPairableBooking("REF-42", "fleet-1", boardedTaxi)
        // Creates u-2's pairing intent and keeps the id from the response's JSON.
        val intent = JsonParser.parseString(post("v1/pairing-intents", """{"bookingReferenceId":"REF-42","fleetId":"fleet-1"}""")).asJsonObject["id"].asString
        // Validates that intent with the server's code for REF-42, which completes u-2's pairing.
        post("v1/pairing-intents/$intent/validate", """{"code":"${api.pairingCode("REF-42")}"}""")

        val booking = openPairingFromTheBookingScreen(app)
        typeInto(booking, "REF-42", submit = true)
        idleUntil { screenHas(booking, "drv-7") }
        clickOn(booking, "drv-7")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // Read from the dialog's decor view, since a dialog has its own window and its texts are
        // not in the activity's view tree.
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.pair_pay_service_error_title)))
        // The search screen stays underneath, with its title still shown.
        assertTrue(sheetTexts(booking).toString(), screenHas(booking, app.getString(R.string.pair_pay_title_search_driver)))
    }
}
