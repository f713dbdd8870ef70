/*
 * Zero-argument callback that casts w to FlowNavigator and calls finishFlow on it; a failed cast
 * throws ClassCastException.
 */
package app.actions

import nav.action.AddCardFlowNavigator
import nav.action.FlowNavigator
import zz.i_2

class AddCardDismissRef(
    receiver: AddCardFlowNavigator,
) : i_2(0, receiver, FlowNavigator::class.java, "onAddCardDismiss", "onAddCardDismiss()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as FlowNavigator).finishFlow()
}
