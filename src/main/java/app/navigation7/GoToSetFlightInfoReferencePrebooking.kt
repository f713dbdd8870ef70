/*
 * Takes a HistoryCoordinatorImpl and presents it as a no-argument Function0 that calls
 * goToSetFlightInfo() on w cast to HistoryCoordinator.
 */
package app.navigation7

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToSetFlightInfoReferencePrebooking(
    receiver: HistoryCoordinatorImpl,
) : zz.i_2(
    0,
    receiver,
    HistoryCoordinator::class.java,
    "goToSetFlightInfo",
    "goToSetFlightInfo()V",
),
    Function0<Unit> {
    override fun invoke(): Unit = (w as HistoryCoordinator).goToSetFlightInfo()
}
