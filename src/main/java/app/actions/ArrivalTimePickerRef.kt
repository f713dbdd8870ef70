package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import java.time.ZonedDateTime
import result.Outcome

/** Reference for: PlaceBookingCoordinatorImpl::goToTimePicker, from the given time or now (the flight's arrival time). */
class ArrivalTimePickerRef(private val receiver: PlaceBookingCoordinatorImpl) : suspend (ZonedDateTime?) -> Outcome<ZonedDateTime?> {
    override suspend fun invoke(p1: ZonedDateTime?): Outcome<ZonedDateTime?> =
        (receiver as BookingFlowView).goToTimePicker(p1 ?: ZonedDateTime.now())
}
