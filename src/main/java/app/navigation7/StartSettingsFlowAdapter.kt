/*
 * Lets the settings-flow navigator be started through a function value that takes an optional
 * Action and a continuation, matching the descriptor of a suspend start.
 */
package app.navigation7

import app.events.Action
import app.navigation3.SettingsFlowNavigator
import app.navigation3.SettingsFlowNavigatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class StartSettingsFlowAdapter(
    navigator: SettingsFlowNavigatorImpl
) : FunctionAdapter<SettingsFlowNavigator>(
    navigator, SettingsFlowNavigator::class,
    "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function2<Action?, Continuation<Unit>, Any?> {
    override fun invoke(p1: Action?, p2: Continuation<Unit>): Any? {
        // Passes the action, null allowed, to handleNavigation inside a suspend lambda started
        // without a dispatcher. It returns Unit, or the suspended marker when handling suspends.
        return suspend { receiver.handleNavigation(p1); Unit }.startCoroutineUninterceptedOrReturn(p2)
    }
}
