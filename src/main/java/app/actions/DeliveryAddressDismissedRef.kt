/*
 * Zero-argument callback that calls ScheduleView.openTimeSlots on w; PlaceDeliveryCoordinator here
 * is an import alias of PlaceDeliveryCoordinatorImpl.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import zz.i_2

class DeliveryAddressDismissedRef(
    receiver: PlaceDeliveryCoordinator,
) : i_2(0, receiver, ScheduleView::class.java, "onDeliveryAddressDismissed", "onDeliveryAddressDismissed()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as ScheduleView).openTimeSlots()
}
