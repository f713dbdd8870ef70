package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import java.time.ZonedDateTime

private class DatePickerFunction(
    private val receiver: PlaceBookingCoordinatorImpl
) : suspend (ZonedDateTime, ZonedDateTime) -> Unit {
    override suspend fun invoke(p1: ZonedDateTime, p2: ZonedDateTime) {
        (receiver as BookingFlowView).goToDatePicker(p1, p2)
    }
}
