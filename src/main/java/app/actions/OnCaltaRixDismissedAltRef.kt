/*
 * Turns a bound HistoryCoordinatorImpl into a no-argument callback for the onCaltaRixDismissed
 * event.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

/** Reference for: HistoryCoordinatorImpl::onCaltaRixDismissed */
class OnCaltaRixDismissedAltRef(boundReceiver: HistoryCoordinatorImpl) :
    zz.i_2(
        0,
        boundReceiver,
        HistoryCoordinator::class.java,
        "onCaltaRixDismissed",
        "onCaltaRixDismissed()V"
    ),
    Function0<Unit> {
    /**
     * Handles the dismissal by calling popBackStack on the HistoryCoordinator.
     */
    override fun invoke() {
        (this.w as HistoryCoordinator).popBackStack()
    }
}
