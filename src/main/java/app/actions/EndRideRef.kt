/*
 * Suspending no-argument callback whose invoke awaits awaitRefresh on w as HelpScreen and passes
 * its value back as Any?.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.i_2

class EndRideRef(
    receiver: ElnoViaCoordinatorImpl,
) : i_2(1, receiver, HelpScreen::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? = (w as HelpScreen).awaitRefresh()
}
