/*
 * Binds an ElnoViaCoordinatorImpl into a zero-argument callback that acts on it as a HelpScreen.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

/** Reference for: ElnoViaCoordinatorImpl::goToSetTip */
class GoToSetTipRef(boundReceiver: ElnoViaCoordinatorImpl) :
    zz.i_2(
        0,
        boundReceiver,
        HelpScreen::class.java,
        "goToSetTip",
        "goToSetTip()V"
    ),
    Function0<Unit> {
    /**
     * Each invocation calls openPayment on the HelpScreen.
     */
    override fun invoke() {
        (this.w as HelpScreen).openPayment()
    }
}
