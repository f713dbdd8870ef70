/*
 * Drives the date and time sheet through the platform picker dialogs that Robolectric's
 * ShadowDialog exposes, setting the date first and then the time, and waiting for each label to
 * change before the next step. It then confirms the sheet, saves with the next payment accepted
 * and the bank challenge completed, and polls the test API until the booking's pickup time matches
 * the one picked.
 */
package app.history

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
import testing.click
import testing.completeBankChallenge
import testing.idleUntil
import testing.screenTexts
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * The history edit screen's date row opens the date and time sheet (nav_graph_history's
 * action_to_set_date, HistoryEditPrebookingDateFragment); the time picked there is shown on the edit screen once the sheet
 * closes, and Save sends it (PUT v1/bookings/{id}/request, then the confirm): the stand-in's booking has the new pickup time.
 */
class HistoryPrebookingDateEditFlowTest : HistoryPrebookingFlow() {
    @Test
    fun aNewTimePickedFromTheHistoryIsShownAndSaved() {
        val pickup = bookedForTomorrow()
        val screen = openEditFromHistory(pickup)
        val formatter = DateTimeWithTimeFormatter(app)
        // Waits for the current pickup time, in the same formatter's text, so the date row can be
        // clicked by that text.
        idleUntil { screenTexts(screen).contains(formatter.formatDateTime(tomorrow)) }

        click(screen, formatter.formatDateTime(tomorrow))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.preBookDateTimePicker_screen_title_preBookTrip)) }
        assertEquals(R.id.history_edit_prebooking_date, historyNav(screen).currentDestination?.id)

        // Seconds and nanoseconds are kept by withHour and withMinute, so truncation zeroes them;
        // this lets the saved time, also cut to minutes, compare equal.
        val newTime = ZonedDateTime.now().plusDays(2).withHour(12).withMinute(15).truncatedTo(ChronoUnit.MINUTES)
        click(screen, app.getString(R.string.preBookDateTimePicker_label_date))
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, so March (monthValue 3) is passed as 2.
        datePicker.updateDate(newTime.year, newTime.monthValue - 1, newTime.dayOfMonth)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new date must be shown before the time picker opens, so both picks land on the sheet
        // in order.
        idleUntil { screenTexts(screen).contains(newTime.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault()))) }
        click(screen, app.getString(R.string.preBookDateTimePicker_label_time))
        idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(newTime.hour, newTime.minute)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The time label reads like 12:15 for the picked hour and minute.
        idleUntil { screenTexts(screen).contains(newTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))) }
        click(screen, app.getString(R.string.preBookDateTimePicker_screen_button_confirm))

        // back on the history's edit screen, which shows the new time; Save sends it
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking &&
            screenTexts(screen).contains(formatter.formatDateTime(newTime)) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains(formatter.formatDateTime(newTime)))
        // Set up before Save, because Save starts the card authorisation that
        // completeBankChallenge then finishes.
        PaymentIntents.acceptNextPayment()
        click(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)
        // Instant.parse reads pickupTime as an ISO-8601 instant; a null pickupTime gives null, so
        // the wait keeps polling.
        idleUntil { api.activeBooking("booking-1")?.pickupTime?.let { Instant.parse(it).truncatedTo(ChronoUnit.MINUTES) } == newTime.toInstant() }
        assertEquals(newTime.toInstant(), Instant.parse(api.activeBooking("booking-1")?.pickupTime).truncatedTo(ChronoUnit.MINUTES))
    }
}
