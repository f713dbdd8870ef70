package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: ElnoViaCoordinatorImpl::goToSetTip */
class GoToSetTipRef(boundReceiver: ElnoViaCoordinatorImpl) :
    FunctionReference(
        0,
        boundReceiver,
        HelpScreen::class.java,
        "goToSetTip",
        "goToSetTip()V"
    ),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as HelpScreen).goToSetTip()
    }
}
