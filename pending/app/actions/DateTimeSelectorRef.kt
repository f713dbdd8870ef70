/*
 * Adapts ScheduleNavigator.goToTimePicker to a suspend function of one ZonedDateTime, which is
 * handed to the receiver unchanged.
 */
package app.actions

import app.navigators.ScheduleNavigator
import java.time.ZonedDateTime

/** Method reference suspend (ZonedDateTime) -> Unit */
class DateTimeSelectorRef(private val receiver: ScheduleNavigator) : suspend (ZonedDateTime) -> Unit {
    override suspend operator fun invoke(p0: ZonedDateTime) = receiver.goToTimePicker(p0)
}
