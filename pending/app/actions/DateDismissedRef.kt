/*
 * Wraps ScheduleNavigator.onDateDismissed as a plain Function0 that calls the receiver on every
 * invoke.
 */
package app.actions

import app.navigators.ScheduleNavigator

/** Method reference () -> Unit */
class DateDismissedRef(private val receiver: ScheduleNavigator) : Function0<Unit> {
    override operator fun invoke() {
        receiver.onDateDismissed()
    }
}
