package app.actions

import tip.CustomTipCoordinator
import tip.CustomTipNavigator
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: CustomTipCoordinator::onDismissCustomTip */
class OnDismissCustomTipRef(
    boundReceiver: CustomTipCoordinator
) : FunctionReference(
    0,
    boundReceiver,
    CustomTipNavigator::class.java,
    "onDismissCustomTip",
    "onDismissCustomTip()V"
),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as CustomTipNavigator).onDismissCustomTip()
    }
}
