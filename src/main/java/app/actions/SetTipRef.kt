/*
 * Zero-argument callback that casts w to HelpScreen and calls openPayment each time it runs.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.i_2

class SetTipRef(
    receiver: ElnoViaCoordinatorImpl,
) : i_2(0, receiver, HelpScreen::class.java, "goToSetTip", "goToSetTip()V"),
    Function0<Unit> {
    override fun invoke() { (w as HelpScreen).openPayment() }
}
