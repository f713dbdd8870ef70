package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: HistoryCoordinatorImpl::onDateDismissed */
class OnDateDismissedRef3(boundReceiver: HistoryCoordinatorImpl) :
    FunctionReference(
        0,
        boundReceiver,
        HistoryCoordinator::class.java,
        "onDateDismissed",
        "onDateDismissed()V"
    ),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as HistoryCoordinator).onDateDismissed()
    }
}
