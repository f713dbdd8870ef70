/*
 * No-argument callback that casts w to HelpScreen and calls clearAddress on it each time it is
 * invoked.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class GoToCallRef2(coordinator: ElnoViaCoordinatorImpl) :
    zz.i_2(0, coordinator, HelpScreen::class.java, "goToCall", "goToCall()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.w as HelpScreen
        receiver.clearAddress()
    }
}
