package app.tracking

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentMethod
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.screenTexts
import testing.idleUntil
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Ride tracking in the booking screen's bottom sheet, from the launcher with a ride in progress: the screens follow the
 * booking's status as the passenger-API stand-in moves it on, through the fragments' own polling and ElnoViaCoordinatorImpl.
 */
/**
 * The dispatcher finds no driver, and the passenger schedules the card-paid ride for later: the stand-in books it as
 * it books any prebooking, and the tracking closes on the pickup sheet; the history's Upcoming tab lists the ride.
 */
@RunWith(RobolectricTestRunner::class)
class DriverNotFoundFlowTest : RideTrackingHarness() {
    @Test
    fun whenNoDriverIsFoundThePassengerReschedulesTheRide() {
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "card-1", canUseForBooking = true, ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Visa 4242", stripePaymentMethod = ProviderPaymentMethod(brand = "visa", last4 = "4242")))
        val card = BookingPayment(type = BookingPaymentType.creditCard, paymentMethod = BookingPaymentMethod(id = "card-1", number = "4242", brand = "visa"))
        val screen = openTracking(Booking(id = "b-8", status = BookingStatus.NEW, waitingTime = null, payment = card,
            origin = BookingLocation(address = "1 Pickup Street")))
        api.moveBooking("b-8") { it.copy(waitingTime = BookingWaitingTime(BookingWaitingType.long_, 20)) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_assigning_driver }

        // The dispatcher gives up: the assigning screen hands over to the driver-not-found one
        api.moveBooking("b-8") { it.copy(status = BookingStatus.DISPATCH_CANCELLED) }
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_driverNotFound_screen_title)) }
        assertEquals(R.id.nav_graph_ride_tracking_driver_not_found, currentScreen(screen))
        val texts = screenTexts(screen)
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.elnoVia_driverNotFound_screen_cta)))

        // Rescheduled for tomorrow at 10:30: the ride is requested again with that pickup time (PUT v1/bookings/{id}/request)
        val tomorrow = ZonedDateTime.now().plusDays(1).withHour(10).withMinute(30).truncatedTo(ChronoUnit.MINUTES)
        click(screen, app.getString(R.string.elnoVia_driverNotFound_screen_cta))
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(tomorrow.hour, tomorrow.minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { api.activeBooking("b-8")?.pickupTime != null }
        assertEquals(tomorrow.toInstant(), java.time.Instant.parse(api.activeBooking("b-8")!!.pickupTime).truncatedTo(ChronoUnit.MINUTES))
        // the confirmed ride ends the tracking: it is booked for later, listed in the history's Upcoming tab
        assertRideClosed(screen, "b-8")
        assertEquals(BookingStatus.BOOKED, api.activeBooking("b-8")?.status)
        click(screen, app.getString(R.string.menu_screen_button_history))
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == HistoryActivity::class.java.name }
        val history = Robolectric.buildActivity(HistoryActivity::class.java, next).setup().get()
        idleUntil { screenTexts(history).contains("1 Pickup Street") }
        assertTrue(screenTexts(history).toString(), screenTexts(history).contains("1 Pickup Street"))
    }
}
