/*
 * Exposes onDismissCustomTip of a bound CustomTipCoordinator as a zero-argument callback typed
 * through CustomTipNavigator.
 */
package app.actions

import tip.CustomTipCoordinator
import tip.CustomTipNavigator
import zz.i_2 as FunctionReference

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
    /**
     * Each invocation forwards once to onDismissCustomTip.
     */
    override fun invoke() {
        (this.w as CustomTipNavigator).onDismissCustomTip()
    }
}
