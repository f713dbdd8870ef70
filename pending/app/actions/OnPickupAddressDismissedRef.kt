package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: HistoryCoordinatorImpl::onPickupAddressDismissed */
class OnPickupAddressDismissedRef(boundReceiver: HistoryCoordinatorImpl) :
    FunctionReference(
        0,
        boundReceiver,
        HistoryCoordinator::class.java,
        "onPickupAddressDismissed",
        "onPickupAddressDismissed()V"
    ),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as HistoryCoordinator).onPickupAddressDismissed()
    }
}
