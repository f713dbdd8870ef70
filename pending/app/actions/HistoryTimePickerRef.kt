/*
 * Adapts HistoryNavigator.goToTimePicker to a suspend function of one ZonedDateTime, forwarding
 * the value to the receiver unchanged.
 */
package app.actions

import history.navigation.HistoryNavigator
import java.time.ZonedDateTime

/** Method reference suspend (ZonedDateTime) -> Unit */
class HistoryTimePickerRef(private val receiver: HistoryNavigator) : suspend (ZonedDateTime) -> Unit {
    override suspend operator fun invoke(p0: ZonedDateTime) = receiver.goToTimePicker(p0)
}
