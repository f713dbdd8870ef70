package app.pairing

import android.app.Activity
import androidx.navigation.Navigation
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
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

/** The taxi boarded at Dam 1 on its way to the airport, on the offer the fare table prices. */
val boardedTaxiOnItsRide = boardedTaxi.copy(
    offer = Offer("offer-1", "fleet-1", null, "Taxi", null, null),
    origin = BookingLocation(52.37, 4.89, "Dam 1"),
    destination = BookingLocation(52.31, 4.76, "Airport"),
)

/** From the booking screen's pair-pay search to the pay screen (PairingFinalizationFragment) with the driver's code. */
fun openPayScreen(app: PassengerAppApplication, api: PassengerApiServer): Activity {
    api.addPairableBooking("REF-42", "fleet-1", boardedTaxiOnItsRide)
    api.addOffer("standard", boardedTaxiOnItsRide.offer!!, 20.0, 1.5)
    val booking = openPairingFromTheBookingScreen(app)
    pairWith(app, api, booking, "REF-42", "drv-7")
    return booking
}

/** From the pair-pay search to the pay screen of the taxi found by [reference] (its driver [driverRef]), with the driver's code. */
fun pairWith(app: PassengerAppApplication, api: PassengerApiServer, booking: Activity, reference: String, driverRef: String) {
    typeInto(booking, reference, submit = true)
    idleUntil { screenHas(booking, driverRef) }
    clickOn(booking, driverRef)
    idleUntil { screenHas(booking, app.getString(R.string.pair_pay_title_pair_with_driver)) }
    typeInto(booking, api.pairingCode(reference)!!, submit = false)
    clickOn(booking, app.getString(R.string.pair_pay_code_submit_button))
    idleUntil { screenHas(booking, app.getString(R.string.pair_pay_offer_screen_title)) && screenHas(booking, "Airport") }
    // the ride's own fare first: a destination picked before it lands would be overwritten by it
    idleUntil { sheetTexts(booking).any { it.contains("36") } }
}

/**
 * After the right code the pay screen shows the paired driver, the ride's destination, its fare from the fare table
 * and the account's payment method; paying (cash) requests and confirms the paired ride (v2/bookings/pair/request,
 * v1/bookings/pair/{id}/confirm), which becomes the account's active booking, and ride tracking opens.
 */
@RunWith(RobolectricTestRunner::class)
class PairingFinalizationFlowTest {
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
    fun payingForThePairedRideConfirmsItAndOpensTracking() {
        signInOnboarded(app, api)
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "cash", canUseForBooking = true, ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.cash, displayName = "Cash"))
        val booking = openPayScreen(app, api)
        idleUntil { sheetTexts(booking).any { it.contains("36") } && screenHas(booking, app.getString(R.string.payment_method_label_cash)) }
        val texts = sheetTexts(booking)
        assertTrue(texts.toString(), texts.any { it.contains("Joe Driver") } && texts.contains("PL-123") && texts.any { it.contains("36") })

        clickOn(booking, app.getString(R.string.pair_pay_offer_pay_button))
        val navController = Navigation.findNavController(booking, R.id.activity_booking_nav_host)
        idleUntil { navController.currentDestination?.id == R.id.nav_graph_ride_tracking_pending_ride_tracking }
        assertEquals(R.id.nav_graph_ride_tracking_pending_ride_tracking, navController.currentDestination?.id)
        val ride = api.activeBooking(api.pairRequests().keys.single())!!
        assertEquals("Airport", ride.destination?.address)
        assertEquals("drv-7", ride.driver?.ref)
    }
}
