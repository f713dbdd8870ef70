/*
 * Suspending callback that opens the date picker on the booking flow and returns its Outcome.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import java.time.ZonedDateTime
import result.Outcome

class DatePickerFunction(
    private val receiver: PlaceBookingCoordinatorImpl
) : suspend (ZonedDateTime?, ZonedDateTime?) -> Outcome<ZonedDateTime> {
    override suspend fun invoke(p1: ZonedDateTime?, p2: ZonedDateTime?): Outcome<ZonedDateTime> {
        // Both bounds are nullable and passed through unchanged.
        return (receiver as BookingFlowView).goToDatePicker(p1, p2)
    }
}
