/*
 * Zero-argument callback that runs HelpScreen.clearAddress on w each time it is invoked.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.i_2

class GoToCallRef(
    receiver: ElnoViaCoordinatorImpl,
) : i_2(0, receiver, HelpScreen::class.java, "goToCall", "goToCall()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as HelpScreen).clearAddress()
}
