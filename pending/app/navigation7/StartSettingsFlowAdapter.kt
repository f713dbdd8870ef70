package app.navigation7

import app.events.DomainNavigationParams
import app.navigation3.SettingsFlowNavigator
import app.navigation3.SettingsFlowNavigatorImpl
import kotlin.coroutines.Continuation

private class StartSettingsFlowAdapter(
    navigator: SettingsFlowNavigatorImpl
) : FunctionAdapter<SettingsFlowNavigator>(
    navigator, SettingsFlowNavigator::class,
    "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function2<DomainNavigationParams, Continuation<Unit>, Any?> {
    override fun invoke(p1: DomainNavigationParams, p2: Continuation<Unit>): Any? {
        return receiver.start(p1, p2)
    }
}
