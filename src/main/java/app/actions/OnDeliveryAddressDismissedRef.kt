/*
 * Binds a PlaceDeliveryCoordinatorImpl into a no-argument callback for dismissal of the delivery
 * address step.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import zz.i_2

/** Reference for: PlaceDeliveryCoordinator::onDeliveryAddressDismissed */
class OnDeliveryAddressDismissedRef(boundReceiver: PlaceDeliveryCoordinator) :
    i_2(
        0,
        boundReceiver,
        ScheduleView::class.java,
        "onDeliveryAddressDismissed",
        "onDeliveryAddressDismissed()V"
    ),
    Function0<Unit> {
    /**
     * Dismissal leads to openTimeSlots on the ScheduleView rather than to a back navigation.
     */
    override fun invoke() {
        (w as ScheduleView).openTimeSlots()
    }
}
