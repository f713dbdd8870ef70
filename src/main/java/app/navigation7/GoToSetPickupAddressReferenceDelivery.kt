/*
 * Takes a PlaceDeliveryCoordinatorImpl and presents it as a no-argument Function0.
 */
package app.navigation7

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToSetPickupAddressReferenceDelivery(
    receiver: PlaceDeliveryCoordinator,
) : zz.i_2(
    0,
    receiver,
    ScheduleView::class.java,
    "goToSetPickupAddress",
    "goToSetPickupAddress()V",
),
    Function0<Unit> {
    /**
     * Casts w to ScheduleView and calls openSchedule() with no arguments.
     */
    override fun invoke(): Unit = (w as ScheduleView).openSchedule()
}
