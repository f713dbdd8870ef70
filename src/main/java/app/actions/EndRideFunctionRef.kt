/*
 * Suspending variant that returns Unit: invoke casts w to HelpScreen and suspends on awaitRefresh
 * until it completes.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.i_2

class EndRideFunctionRef(
    receiver: ElnoViaCoordinatorImpl,
) : i_2(1, receiver, HelpScreen::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Unit {
    override suspend fun invoke(): Unit = (w as HelpScreen).awaitRefresh()
}
