package app.tracking

import android.widget.TextView
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentMethod
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.history.HistoryResponseItem
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.idleUntil
import testing.screenTexts
import java.text.NumberFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Currency

/**
 * After a ride paid by card has ended, the app's start (the booking map's check for a tip prompt) opens the post-trip
 * tip screen; a preset tip chosen, confirmed and sent is charged on the ride's card (POST v1/bookings/{id}/tip-payment,
 * declined until the test lets the stand-in charge this card) and the thank-you shows.
 */
@RunWith(RobolectricTestRunner::class)
class TipPostTripFlowTest : RideTrackingHarness() {
    @Test
    fun aTipChosenAfterTheRideIsChargedAndThanked() {
        val card = BookingPayment(type = BookingPaymentType.creditCard, paymentMethodId = "card-1",
            paymentMethod = BookingPaymentMethod(id = "card-1", number = "4242", brand = "visa"))
        val pricing = BookingPricing(fare = 20.0, totalPrice = 20.0, tip = MonetaryAmount(value = 0.0, base = MonetaryAmountBase.currency, amount = 0.0))
        // The fleet on Google's Fleet Engine: the condition of the tip prompt after a ride; it charges in euros
        api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", googleFleetEngine = GoogleFleetEngineConfig(projectId = "fleet-project")))
        // The finished ride as the fleet holds it, and as its history does
        api.addActiveBooking("u-1", Booking(id = "b-9", status = BookingStatus.COMPLETED, driver = BookingDriver(name = "Travis"), payment = card, pricing = pricing))
        api.addHistoryBooking("u-1", HistoryResponseItem(id = "b-9", bookingId = "B-9", status = BookingStatus.COMPLETED,
            pickupTime = Instant.now().minus(30, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString(),
            pricing = pricing, payment = card), BookingDriver(givenName = "Travis"))
        // the booking map's start finds no ride in progress and runs the tip check
        val screen = startApp().get()
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_tip_post_trip }
        assertEquals(R.id.nav_graph_ride_tracking_tip_post_trip, currentScreen(screen))

        // the tips in the fleet's currency, not the device's (en_US)
        val fiveTip = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("EUR") }.format(5.0)
        idleUntil { screenTexts(screen).containsAll(listOf(app.getString(R.string.ride_summary_trip_complete), "Travis", fiveTip)) }
        click(screen, fiveTip)
        idleUntil { screenTexts(screen).contains(app.getString(R.string.ride_summary_send_tip)) }
        click(screen, app.getString(R.string.ride_summary_send_tip))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.ride_summary_confirm_tip)) }
        // charged to the ride's card, its last digits as the ride's payment holds them
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).any { it.contains("4242") })
        // Stripe's side declines the card until the test lets it through: the tip is not charged, the error shows
        val errors = { ShadowDialog.getShownDialogs().count { it.isShowing &&
            it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.generic_error_message) } }
        val shown = errors()
        idleUntil { screenTexts(screen).contains(app.getString(R.string.ride_summary_send_tip)) }
        click(screen, app.getString(R.string.ride_summary_send_tip))
        idleUntil { errors() > shown }
        assertEquals(null, api.capturedTip("b-9"))
        api.acceptCharges("card-1")
        idleUntil { screenTexts(screen).contains(app.getString(R.string.ride_summary_send_tip)) }
        click(screen, app.getString(R.string.ride_summary_send_tip))

        idleUntil { screenTexts(screen).contains(app.getString(R.string.ride_summary_thanks_message)) }
        assertEquals(5.0, api.capturedTip("b-9")?.amount)
        assertEquals(5.0, api.activeBooking("b-9")?.tip?.amount)
        assertTrue(screenTexts(screen).contains(app.getString(R.string.ride_summary_thanks_message)))
        click(screen, app.getString(R.string.generic_menu_ok))
        assertRideClosed(screen, "b-9")
    }
}
