/*
 * No-argument callback that casts w to HelpScreen and calls hideProgress on it each time it is
 * invoked.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class OnSetTipDismissedRef(coordinator: ElnoViaCoordinatorImpl) :
    zz.i_2(0, coordinator, HelpScreen::class.java, "onSetTipDismissed", "onSetTipDismissed()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.w as HelpScreen
        receiver.hideProgress()
    }
}
