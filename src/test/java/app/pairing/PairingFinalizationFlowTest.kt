package app.pairing

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import standin.PassengerApiServer

/**
 * X4: after the right code the code screen moves on (goToFinalization) and the offer screen (PairingFinalizationFragment)
 * opens on the booking sheet with its payment row and pay button (the navigation crashed before the fragment existed).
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
    fun theRightCodeOpensTheOfferScreen() {
        signInOnboarded(app, api)
        api.addPaymentMethod("u-1", PaymentMethodV2(
            id = "card-1", ownerType = PaymentAccountType.PERSONAL, paymentMethodType = PaymentMethodTypeV2.personalCard,
            displayName = "Visa 4242", stripePaymentMethod = ProviderPaymentMethod(brand = "visa", last4 = "4242"),
        ))
        api.addPairableBooking("REF-42", "fleet-1", boardedTaxi.copy(
            offer = Offer("offer-1", "fleet-1", null, "Taxi", null, null),
            origin = BookingLocation(52.37, 4.89, "Dam 1"),
            destination = BookingLocation(52.31, 4.76, "Airport"),
        ))
        api.addOffer("standard", Offer("offer-1", "fleet-1", null, "Taxi", null, null), 20.0, 1.5)
        val booking = openPairingFromTheBookingScreen(app)
        typeInto(booking, "REF-42", submit = true)
        idleUntil { screenHas(booking, "drv-7") }
        clickOn(booking, "drv-7")
        idleUntil { screenHas(booking, app.getString(R.string.pair_pay_title_pair_with_driver)) }
        typeInto(booking, api.pairingCode("REF-42")!!, submit = false)
        clickOn(booking, app.getString(R.string.pair_pay_code_submit_button))

        val paymentRow = app.getString(R.string.booking_screen_button_selectPaymentMethod)
        idleUntil { screenHas(booking, app.getString(R.string.pair_pay_offer_screen_title)) && screenHas(booking, paymentRow) }
        val texts = sheetTexts(booking)
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.pair_pay_offer_pay_button)))
        assertTrue(texts.toString(), texts.contains(paymentRow))
    }
}
