/*
 * Adapts HistoryNavigator.goToDatePicker to a two-argument suspend function, passing both
 * ZonedDateTime values to the receiver unchanged and in the order received.
 */
package app.actions

import history.navigation.HistoryNavigator
import java.time.ZonedDateTime

/** Method reference suspend (ZonedDateTime, ZonedDateTime) -> Unit */
class DatePickerRef(private val receiver: HistoryNavigator) : suspend (ZonedDateTime, ZonedDateTime) -> Unit {
    override suspend operator fun invoke(p0: ZonedDateTime, p1: ZonedDateTime) = receiver.goToDatePicker(p0, p1)
}
