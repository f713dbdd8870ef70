/*
 * Callback that finishes the activity through the history coordinator, used via its
 * HistoryCoordinator interface.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class BookingEndFunction(
    private val receiver: HistoryCoordinatorImpl
) : Function0<Unit> {
    override fun invoke() {
        (receiver as HistoryCoordinator).finishActivity()
    }
}
