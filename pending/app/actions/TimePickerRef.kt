/*
 * Adapts BookingFlowNavigator.goToTimePicker to a suspend function of one ZonedDateTime, passing
 * the value straight through to the receiver.
 */
package app.actions

import app.navigators.BookingFlowNavigator
import java.time.ZonedDateTime

/** Method reference suspend (ZonedDateTime) -> Unit */
class TimePickerRef(private val receiver: BookingFlowNavigator) : suspend (ZonedDateTime) -> Unit {
    override suspend operator fun invoke(p0: ZonedDateTime) = receiver.goToTimePicker(p0)
}
