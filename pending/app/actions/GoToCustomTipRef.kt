package app.actions

import tip.CustomTipCoordinator
import tip.CustomTipNavigator
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: CustomTipCoordinator::goToCustomTip */
class GoToCustomTipRef(
    boundReceiver: CustomTipCoordinator
) : FunctionReference(
    0,
    boundReceiver,
    CustomTipNavigator::class.java,
    "goToCustomTip",
    "goToCustomTip()V"
),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as CustomTipNavigator).goToCustomTip()
    }
}
