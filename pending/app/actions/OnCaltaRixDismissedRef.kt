package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: PlaceBookingCoordinatorImpl::onCaltaRixDismissed */
class OnCaltaRixDismissedRef(boundReceiver: PlaceBookingCoordinatorImpl) :
    FunctionReference(
        0,
        boundReceiver,
        BookingFlowView::class.java,
        "onCaltaRixDismissed",
        "onCaltaRixDismissed()V"
    ),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as BookingFlowView).onCaltaRixDismissed()
    }
}
