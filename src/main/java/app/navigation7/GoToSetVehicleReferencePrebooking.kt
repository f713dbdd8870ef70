/*
 * Takes a HistoryCoordinatorImpl and presents it as a Function1 over a non-null String.
 */
package app.navigation7

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToSetVehicleReferencePrebooking(
    receiver: HistoryCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "goToSetVehicle",
    "goToSetVehicle(Ljava/lang/String;)V",
),
    Function1<String, Unit> {
    /**
     * Passes p1 unchanged to goToSetVehicle on HistoryCoordinator.
     */
    override fun invoke(
        p1: String,
    ): Unit = (w as HistoryCoordinator).goToSetVehicle(p1)
}
