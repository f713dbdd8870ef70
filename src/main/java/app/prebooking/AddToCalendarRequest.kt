/*
 * This no-argument callback first shows the calendar screen. It then builds a calendar title from
 * the booking's destination, and a description from its pickup and destination. These go with the
 * pickup time and address into bookingMapper, and the kind of result decides which screen or
 * dialog comes next.
 */
package app.prebooking

import app.ui.decor.getFormattedString
import domainevent.DomainEvent
import result.Result
import com.belronex.fleetcars.R

class AddToCalendarRequest(private val viewModel: PreBookingViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            showCalendarScreen()
            val currentBooking = booking
            // A missing booking or address becomes empty text in the formatted string, so building
            // the event never fails on null.
            val title = getFormattedString(R.string.add_calendar_title, currentBooking?.destinationAddress?.description ?: "")
            val description = getFormattedString(R.string.add_calendar_description, currentBooking?.pickupAddress?.description ?: "", currentBooking?.destinationAddress?.description ?: "")

            val result = this.bookingMapper(
                DomainEvent(title, description, booking?.pickupTime, booking?.pickupAddress))
            // A Loading result opens the validation error dialog and an ErrorResult opens the edit
            // screen; any other result changes nothing more.
            if (result is Result.Loading) {
                showValidationErrorDialog()
            } else if (result is Result.ErrorResult) {
                showEditScreen()
            }
        }
    }
}
