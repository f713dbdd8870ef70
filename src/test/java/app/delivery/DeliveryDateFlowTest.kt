/*
 * Drives the delivery form through scheduling a date. App settings with pre-booking enabled are
 * served, and the form is opened through openDeliveryForm. The schedule button leads to the date
 * bottom sheet, where a date two days ahead is set in the platform DatePickerDialog and confirmed.
 * The test then reads the saved date back through BookingDateSourceImpl over the
 * CurrentBookingRepository taken from the app's component. Last, it checks that the form shows
 * that slot as DateTimeWithTimeFormatter formats it, along with the pre-book state and the reset
 * button. Each step waits with idleUntil, since navigation, dialogs and the repository all change
 * asynchronously.
 */
package app.delivery

import android.app.DatePickerDialog
import android.content.DialogInterface
import app.address.DomainCoordinates
import bookingdate.BookingDateSourceImpl
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import format.DateTimeWithTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import repository.CurrentBookingRepository
import result.Outcome
import testing.idleUntil
import java.time.ZonedDateTime

/** The form's "Schedule delivery" opens the date sheet; a date picked and confirmed goes on the delivery and the form shows it. */
class DeliveryDateFlowTest : DeliveryFlow() {
    @Test
    fun aDatePickedInTheSheetIsShownOnTheForm() {
        signedInWithOffers()
        // The settings, with pre-booking enabled and credit cards allowed, are in place before the
        // form is opened.
        api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", isPreBookingEnabled = true,
            paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addOffer("delivery", offer("courier", "Courier", 1, 10), baseFare = 4.0, perKm = 1.0)
        val screen = openDeliveryForm(
            pickup = DomainAddress("p-1", "Damrak 1, Amsterdam", DomainCoordinates(52.3760, 4.8970)),
            destination = DomainAddress("d-1", "Museumplein 6, Amsterdam", DomainCoordinates(52.3579, 4.8816)))
        // Until a date is picked the form shows the ASAP state; waiting for it also means the form
        // has rendered before the schedule button is tapped.
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.delivery_form_asap_state)) }

        clickOnSheet(screen, app.getString(R.string.schedule_delivery_button))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_delivery_date_bottom_sheet_fragment }
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.preBookDateTimePicker_label_date)) }

        // the date picker: the day after tomorrow
        val day = ZonedDateTime.now().plusDays(2)
        clickOnSheet(screen, app.getString(R.string.preBookDateTimePicker_label_date))
        // The picker is a dialog, not part of the sheet, so it is reached through ShadowDialog's
        // latest dialog once that dialog is a DatePickerDialog and is showing.
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero while java.time months run 1 to 12, so March
        // (monthValue 3) is passed as 2.
        picker.datePicker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Confirming only after the dialog has closed means the tap reaches the sheet rather than
        // the dialog on top of it.
        idleUntil { !picker.isShowing }
        clickOnSheet(screen, app.getString(R.string.preBookDateTimePicker_screen_button_confirm))

        // the delivery holds the date, the sheet is closed and the form shows the slot
        val repository = component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
        // A local function so each poll builds a fresh date source over the same repository
        // instance the app writes to.
        fun saved() = runBlocking { BookingDateSourceImpl(FetchCurrentInMemoryBookingUseCaseImpl(repository)).getDate() }
        // Polls until the stored date has been written, then unwraps it below.
        idleUntil { saved() is Outcome.SuccessOutcome }
        val slot = (saved() as Outcome.SuccessOutcome).data
        // Only the calendar day is compared, because the test sets the day and never the time of
        // the slot.
        assertEquals(day.toLocalDate(), slot.toLocalDate())
        val shown = DateTimeWithTimeFormatter(app).formatDateTime(slot)
        // Both conditions are needed: the sheet must have closed back to the form, and the form
        // must show the formatted slot.
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_delivery_order_form && sheetTexts(screen).contains(shown) }
        val texts = sheetTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.delivery_form_prebook_state), shown,
            app.getString(R.string.scheduled_delivery_reset_button))))
    }
}
