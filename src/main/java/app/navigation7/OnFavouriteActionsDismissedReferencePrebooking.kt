/*
 * Takes a HistoryCoordinatorImpl and presents it as a no-argument Function0 spelled with its full
 * kotlin.jvm.functions name.
 */
package app.navigation7

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

@Suppress("KotlinFunctionalInterfaceConversion")
class OnFavouriteActionsDismissedReferencePrebooking(
    receiver: HistoryCoordinatorImpl,
) : zz.i_2(
    0,
    receiver,
    HistoryCoordinator::class.java,
    "onFavouriteActionsDismissed",
    "onFavouriteActionsDismissed()V",
),
    kotlin.jvm.functions.Function0<Unit> {
    /**
     * Casts w to HistoryCoordinator and calls popBackStack().
     */
    override fun invoke(): Unit = (w as HistoryCoordinator).popBackStack()
}
