/*
 * Suspending one-argument callback that passes its string to
 * HelpScreen.goToDriverDetailsCancellationReasons on w and suspends until that call finishes, then
 * returns Unit.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.i_2

class DriverDetailsCancellationReasonsRef(
    receiver: ElnoViaCoordinatorImpl,
) : i_2(2, receiver, HelpScreen::class.java, "goToDriverDetailsCancellationReasons", "goToDriverDetailsCancellationReasons(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend (String) -> Unit {
    override suspend fun invoke(p1: String): Unit = (w as HelpScreen).goToDriverDetailsCancellationReasons(p1)
}
