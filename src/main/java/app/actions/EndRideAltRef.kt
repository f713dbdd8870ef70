/*
 * Wraps awaitRefresh as a suspending no-argument callback: invoke casts w to HelpScreen, calls
 * awaitRefresh and hands back its result as Any?.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class EndRideAltRef(coordinator: ElnoViaCoordinatorImpl) :
    zz.i_2(1, coordinator, HelpScreen::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val receiver = this.w as HelpScreen
        return receiver.awaitRefresh()
    }
}
