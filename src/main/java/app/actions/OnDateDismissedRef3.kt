/*
 * Turns a bound HistoryCoordinatorImpl into a no-argument callback used when the date step is
 * dismissed.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.functions.Function0

/** Reference for: HistoryCoordinatorImpl::onDateDismissed */
class OnDateDismissedRef3(boundReceiver: HistoryCoordinatorImpl) :
    zz.i_2(
        0,
        boundReceiver,
        HistoryCoordinator::class.java,
        "onDateDismissed",
        "onDateDismissed()V"
    ),
    Function0<Unit> {
    /**
     * Responds by calling popBackStack on the HistoryCoordinator.
     */
    override fun invoke() {
        (this.w as HistoryCoordinator).popBackStack()
    }
}
