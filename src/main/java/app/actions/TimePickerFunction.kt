package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import java.time.ZonedDateTime

private class TimePickerFunction(
    private val receiver: PlaceBookingCoordinatorImpl
) : suspend (ZonedDateTime) -> Unit {
    override suspend fun invoke(p1: ZonedDateTime) {
        (receiver as BookingFlowView).goToTimePicker(p1)
    }
}
