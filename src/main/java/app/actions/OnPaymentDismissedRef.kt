/*
 * Binds a PlaceDeliveryCoordinatorImpl into a no-argument callback for payment dismissal, acting
 * through ScheduleView.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import zz.i_2

/** Reference for: PlaceDeliveryCoordinator::onPaymentDismissed */
class OnPaymentDismissedRef(boundReceiver: PlaceDeliveryCoordinator) :
    i_2(
        0,
        boundReceiver,
        ScheduleView::class.java,
        "onPaymentDismissed",
        "onPaymentDismissed()V"
    ),
    Function0<Unit> {
    /**
     * Dismissal results in clearSelection on the ScheduleView.
     */
    override fun invoke() {
        (w as ScheduleView).clearSelection()
    }
}
