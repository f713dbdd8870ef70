package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.FunctionReferenceImpl

class OnSetTipDismissedRef(coordinator: ElnoViaCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, HelpScreen::class.java, "onSetTipDismissed", "onSetTipDismissed()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as HelpScreen
        receiver.onSetTipDismissed()
    }
}
