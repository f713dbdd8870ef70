/*
 * Wraps finishActivity as a () -> Unit; each invoke casts w to HistoryCoordinator, which throws
 * ClassCastException if w holds another type.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class EndTrackingRef(coordinator: HistoryCoordinatorImpl) :
    zz.i_2(0, coordinator, HistoryCoordinator::class.java, "end", "end()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.w as HistoryCoordinator
        receiver.finishActivity()
    }
}
