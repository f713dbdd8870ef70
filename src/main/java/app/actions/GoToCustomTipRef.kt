/*
 * Exposes goToCustomTip of a bound CustomTipCoordinator as a zero-argument callback, typed through
 * CustomTipNavigator.
 */
package app.actions

import tip.CustomTipCoordinator
import tip.CustomTipNavigator
import zz.i_2 as FunctionReference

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
    /**
     * The cast is to CustomTipNavigator, not to the coordinator class.
     */
    override fun invoke() {
        (this.w as CustomTipNavigator).goToCustomTip()
    }
}
