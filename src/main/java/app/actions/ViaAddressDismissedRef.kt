/*
 * Zero-argument callback with the same effect as VehicleDismissedRef: each call runs popBackStack
 * on w as HistoryCoordinator.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import zz.i_2

class ViaAddressDismissedRef(
    receiver: HistoryCoordinatorImpl,
) : i_2(0, receiver, HistoryCoordinator::class.java, "onViaAddressDismissed", "onViaAddressDismissed()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as HistoryCoordinator).popBackStack()
}
