/*
 * Suspending callback that opens the time picker on the booking flow and returns its Outcome.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import java.time.ZonedDateTime
import result.Outcome

class TimePickerFunction(
    private val receiver: PlaceBookingCoordinatorImpl
) : suspend (ZonedDateTime?) -> Outcome<ZonedDateTime> {
    override suspend fun invoke(p1: ZonedDateTime?): Outcome<ZonedDateTime> {
        // A null starting time is passed through as is.
        return (receiver as BookingFlowView).goToTimePicker(p1)
    }
}
