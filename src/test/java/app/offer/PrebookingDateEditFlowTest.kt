/*
 * Drives a scheduled ride's edit screen through its date and time sheet: the sedan is prebooked
 * for tomorrow, the edit screen's date row opens the sheet, the date picker's bounds are checked,
 * a day two days ahead at 12:15 is picked and confirmed, and Save updates the booking. Each step
 * waits with idleUntil for the destination or text it relies on, since navigation and dialogs show
 * asynchronously.
 */
package app.offer

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.belronex.fleetcars.R
import com.stripe.android.PaymentIntents
import format.DateTimeWithTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.completeBankChallenge
import testing.idleUntil
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * The edit screen's date row opens the date and time sheet (nav_graph_booking_edit_pre_booking_confirmation_date,
 * EditPrebookingConfirmationDateFragment); its date picker offers only the window (today to 30 days ahead for a card,
 * MaxBookingDateUseCase), a time inside it is taken, the edit screen shows it and Save sends it (PUT v1/bookings/{id}/request).
 */
class PrebookingDateEditFlowTest : PrebookFlow() {
    @Test
    fun aNewTimeInsideTheWindowIsShownAndSaved() {
        signedInWithPrebooking()
        val screen = prebookSedan()
        clickOnSheet(screen, app.getString(R.string.prebook_edit_cta))
        // Renders times as the edit screen's date row does, so the texts compare equal.
        val formatter = DateTimeWithTimeFormatter(app)
        idleUntil { sheetTexts(screen).contains(formatter.formatDateTime(tomorrow)) }

        // The date row is found by its formatted text, so clicking it opens the date sheet.
        clickOnSheet(screen, formatter.formatDateTime(tomorrow))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.preBookDateTimePicker_screen_title_preBookTrip)) }
        assertEquals(R.id.nav_graph_booking_edit_pre_booking_confirmation_date, navController(screen).currentDestination?.id)

        // the date picker offers the window only: from today to 30 days ahead (a card booking, MaxBookingDateUseCase)
        val newTime = ZonedDateTime.now().plusDays(2).withHour(12).withMinute(15).truncatedTo(ChronoUnit.MINUTES)
        clickOnSheet(screen, app.getString(R.string.preBookDateTimePicker_label_date))
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Turns the picker's millis into a local date in the device's zone, the one
        // LocalDate.now() uses below.
        val day = { millis: Long -> Instant.ofEpochMilli(millis).atZone(newTime.zone).toLocalDate() }
        assertEquals(LocalDate.now().plusDays(30), day(datePicker.datePicker.maxDate))
        assertEquals(LocalDate.now(), day(datePicker.datePicker.minDate))
        // DatePicker months are zero-based: March, monthValue 3, is passed as 2.
        datePicker.updateDate(newTime.year, newTime.monthValue - 1, newTime.dayOfMonth)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The time picker opens only once the new date shows, so the two dialogs never overlap.
        idleUntil { sheetTexts(screen).contains(newTime.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault()))) }
        clickOnSheet(screen, app.getString(R.string.preBookDateTimePicker_label_time))
        idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(newTime.hour, newTime.minute)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { sheetTexts(screen).contains(newTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))) }
        clickOnSheet(screen, app.getString(R.string.preBookDateTimePicker_screen_button_confirm))

        // back on the edit screen, which shows the new time; Save sends it
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation &&
            sheetTexts(screen).contains(formatter.formatDateTime(newTime)) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains(formatter.formatDateTime(newTime)))
        PaymentIntents.acceptNextPayment()
        clickOnSheet(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)
        // The pickup time comes back as an ISO-8601 string; comparing Instants truncated to
        // minutes ignores seconds and the zone it was written in.
        idleUntil { api.activeBooking("booking-1")?.pickupTime?.let { Instant.parse(it).truncatedTo(ChronoUnit.MINUTES) } == newTime.toInstant() }
        assertEquals(newTime.toInstant(), Instant.parse(api.activeBooking("booking-1")?.pickupTime).truncatedTo(ChronoUnit.MINUTES))
    }
}
