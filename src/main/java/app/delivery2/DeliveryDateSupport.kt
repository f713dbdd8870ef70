package app.delivery2

import bookingdate.BookingDateSourceImpl
import java.time.ZonedDateTime

// Members of the delivery form's view model under the names its date helpers use.

/** The date stored on the delivery being made. */
internal val DeliveryOrderViewModel.bookingDateSource: BookingDateSourceImpl get() = paymentSettings

/** The form's schedule shows [time] (none: as soon as possible). */
internal suspend fun DeliveryOrderViewModel.updateDates(time: ZonedDateTime?) = setScheduledTime(time)

/** A chosen date: the form reads it back from the delivery. */
class DateSelectedPickerCoroutine(private val viewModel: DeliveryOrderViewModel) {
    suspend fun invoke() = viewModel.updateDate()
}
