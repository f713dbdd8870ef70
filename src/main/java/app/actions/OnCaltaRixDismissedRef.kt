/*
 * Turns a bound PlaceBookingCoordinatorImpl into a no-argument callback for onCaltaRixDismissed,
 * acting through BookingFlowView.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView

/** Reference for: PlaceBookingCoordinatorImpl::onCaltaRixDismissed */
class OnCaltaRixDismissedRef(boundReceiver: PlaceBookingCoordinatorImpl) :
    zz.i_2(
        0,
        boundReceiver,
        BookingFlowView::class.java,
        "onCaltaRixDismissed",
        "onCaltaRixDismissed()V"
    ),
    Function0<Unit> {
    /**
     * Calls showDismissed synchronously on the BookingFlowView.
     */
    override fun invoke() {
        (this.w as BookingFlowView).showDismissed()
    }
}
