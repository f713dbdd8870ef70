package app.tracking

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentMethod
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.fleetcars.R
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.idleUntil
import testing.screenTexts

/**
 * T7: during a ride paid by card-1, the driver details' payment row opens the picker of the account's payment methods;
 * card-2, picked and confirmed, is sent as the booking's update (PUT v1/bookings/{id}/request, then .../confirm): the
 * stand-in's booking is paid by card-2 and the row shows it, on the ride's own screen.
 */
@RunWith(RobolectricTestRunner::class)
class RidePaymentChangeFlowTest : RideTrackingHarness() {
    @Test
    fun aCardPickedFromTheDriverDetailsPaysTheRide() {
        api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        listOf(Triple("card-1", "visa", "4242"), Triple("card-2", "mastercard", "5555")).forEach { (id, brand, last4) ->
            api.addPaymentMethod("u-1", PaymentMethodV2(id = id, ownerType = PaymentAccountType.PERSONAL,
                paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "${brand.replaceFirstChar { it.uppercase() }} $last4",
                stripePaymentMethod = ProviderPaymentMethod(brand = brand, last4 = last4)))
        }
        val card = BookingPayment(type = BookingPaymentType.creditCard, paymentMethod = BookingPaymentMethod(id = "card-1", number = "4242", brand = "visa"))
        val screen = openTracking(Booking(id = "b-7", status = BookingStatus.NEW, payment = card))
        api.moveBooking("b-7") { it.copy(status = BookingStatus.ENROUTE, driver = BookingDriver(id = "d-1", name = "Travis Bickle"),
            origin = BookingLocation(address = "1 Pickup Street")) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_driver_details }
        val row = app.getString(R.string.payment_method_label_card, "4242")
        idleUntil { screenTexts(screen).contains(row) }
        click(screen, row)

        // The picker lists the account's cards; card-2 is picked, then confirmed
        fun shown(label: String) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && dialogNode(it, label) != null }
        idleUntil { shown("Mastercard 5555") != null }
        assertTrue(shown("Visa 4242") != null)
        clickInDialog(shown("Mastercard 5555")!!, "Mastercard 5555")
        val confirm = app.getString(R.string.generic_confirm)
        idleUntil { shown(confirm) != null }
        val visited = mutableListOf<Int>()
        screen.findNavController(R.id.activity_booking_nav_host).addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        clickInDialog(shown(confirm)!!, confirm)

        idleUntil { api.activeBooking("b-7")?.payment?.paymentMethodId == "card-2" }
        assertEquals("card-2", api.activeBooking("b-7")?.payment?.paymentMethodId)
        val newRow = app.getString(R.string.payment_method_label_card, "5555")
        idleUntil { screenTexts(screen).contains(newRow) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains(newRow))
        // the ride's own screen all along: not the new booking's authorization and waiting screens
        assertEquals(listOf(R.id.nav_graph_ride_tracking_driver_details), visited)
    }
}
