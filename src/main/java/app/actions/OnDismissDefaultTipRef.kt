/*
 * Exposes onDismissDefaultTip of a bound CustomTipCoordinator as a zero-argument callback typed
 * through CustomTipNavigator.
 */
package app.actions

import tip.CustomTipCoordinator
import tip.CustomTipNavigator
import zz.i_2 as FunctionReference

/** Reference for: CustomTipCoordinator::onDismissDefaultTip */
class OnDismissDefaultTipRef(
    boundReceiver: CustomTipCoordinator
) : FunctionReference(
    0,
    boundReceiver,
    CustomTipNavigator::class.java,
    "onDismissDefaultTip",
    "onDismissDefaultTip()V"
),
    Function0<Unit> {
    /**
     * Forwarding returns Unit, and any exception from the navigator propagates to the caller.
     */
    override fun invoke() {
        (this.w as CustomTipNavigator).onDismissDefaultTip()
    }
}
