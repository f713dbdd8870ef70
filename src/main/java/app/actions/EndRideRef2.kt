/*
 * Suspending () -> Unit that casts w to HelpScreen and calls awaitRefresh; whatever that call
 * returns is dropped, so callers see only Unit.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class EndRideRef2(coordinator: ElnoViaCoordinatorImpl) :
    zz.i_2(1, coordinator, HelpScreen::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Unit {
    override suspend fun invoke() {
        val receiver = this.w as HelpScreen
        receiver.awaitRefresh()
    }
}
