package app.offer

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** The offer with prebooking enabled, and its date sheet's pickers as a user works them. */
abstract class PrebookFlow : OfferFlow() {
    /** As [signedInWithOffers], with prebooking enabled in the fleet's app settings (the offer shows "Book later"). */
    protected fun signedInWithPrebooking() {
        signedInWithOffers()
        api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", isPreBookingEnabled = true,
            paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
    }

    /** The time the prebooking tests book their ride for: tomorrow, 10:30. */
    protected val tomorrow: ZonedDateTime = ZonedDateTime.now().plusDays(1).withHour(10).withMinute(30).truncatedTo(ChronoUnit.MINUTES)

    /** The sedan's offer booked for [tomorrow] through the date sheet, up to the "ride scheduled" confirmation. */
    protected fun prebookSedan(): BookingActivity {
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }
        pickOnDateSheet(screen, tomorrow)
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.booking_screen_button_book_prebook_state)) }
        clickOnSheet(screen, app.getString(R.string.booking_screen_button_book_prebook_state))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_pre_booking_confirmation &&
            sheetTexts(screen).contains(app.getString(R.string.prebook_edit_cta)) }
        return screen
    }

    /** "Book later" on the offer, then the sheet's date and time pickers set to [time], then Confirm. */
    protected fun pickOnDateSheet(screen: BookingActivity, time: ZonedDateTime) {
        clickOnSheet(screen, app.getString(R.string.pre_booking_offer_screen_cta_label))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.preBookDateTimePicker_screen_title_preBookTrip)) }
        assertEquals(R.id.nav_graph_booking_date, navController(screen).currentDestination?.id)

        clickOnSheet(screen, app.getString(R.string.preBookDateTimePicker_label_date))
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        datePicker.updateDate(time.year, time.monthValue - 1, time.dayOfMonth)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { sheetTexts(screen).contains(time.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault()))) }

        clickOnSheet(screen, app.getString(R.string.preBookDateTimePicker_label_time))
        idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(time.hour, time.minute)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { sheetTexts(screen).contains(time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains(time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))))

        clickOnSheet(screen, app.getString(R.string.preBookDateTimePicker_screen_button_confirm))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer }
    }
}

/**
 * The offer's "Book later" opens the date sheet (nav_graph_booking_action_date, OfferDateBottomSheetFragment); the date and
 * time picked there go on the booking, the offer's book button shows them, and POST v2/bookings/request carries the pickup time.
 */
class OfferPrebookFlowTest : PrebookFlow() {
    @Test
    fun aTimePickedForTomorrowIsShownOnTheOfferAndBooked() {
        signedInWithPrebooking()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        pickOnDateSheet(screen, tomorrow)
        val shown = tomorrow.format(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.getDefault()))
        idleUntil { sheetTexts(screen).contains(shown) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains(app.getString(R.string.booking_screen_button_book_prebook_state)))

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_book_prebook_state))
        idleUntil { api.requestedBookings().isNotEmpty() && api.activeBooking("booking-1") != null }
        // the picker sets the hour and minute (the seconds stay those of the sheet's first time)
        assertEquals(tomorrow.toInstant(), api.requestedBookings().values.single().second.pickupTime?.toInstant()?.truncatedTo(ChronoUnit.MINUTES))
        assertEquals(BookingStatus.BOOKED, api.activeBooking("booking-1")?.status)
    }
}

/** The prebooking window: a pickup before the 15 minutes a prebooking must lie ahead is refused (BOOKING-COMMAND-33): nothing is booked,
 * the date's refusal shows and the date sheet opens again. */
class OfferPrebookWindowTest : PrebookFlow() {
    @Test
    fun aTimeBeforeTheWindowIsRefused() {
        signedInWithPrebooking()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        // today, five minutes from now: before the 15 minutes a prebooking's pickup must lie ahead
        pickOnDateSheet(screen, ZonedDateTime.now().plusMinutes(5))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.booking_screen_button_book_prebook_state)) }
        clickOnSheet(screen, app.getString(R.string.booking_screen_button_book_prebook_state))
        idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } &&
            navController(screen).currentDestination?.id == R.id.nav_graph_booking_date }
        val refusal = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single { it.isShowing }
        assertEquals(app.getString(R.string.preBook_dialog_text_7dayslimit), refusal.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertEquals(R.id.nav_graph_booking_date, navController(screen).currentDestination?.id)
        assertTrue(api.requestedBookings().values.map { it.second.pickupTime }.toString() + sheetTexts(screen), api.requestedBookings().isEmpty())
    }
}
