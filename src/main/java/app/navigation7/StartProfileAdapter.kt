/*
 * Wraps the profile navigator as a function value shaped like a suspend start that takes an
 * optional Action and a continuation. Invoking it calls start with no arguments and returns
 * whatever start returns.
 */
package app.navigation7

import app.events.Action
import app.navigation.settings.ProfileNavigator
import app.navigation.settings.ProfileNavigator as ProfileNavigatorHost
import kotlin.coroutines.Continuation

class StartProfileAdapter(
    host: ProfileNavigatorHost
) : FunctionAdapter<ProfileNavigator>(
    host, ProfileNavigator::class,
    "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function2<Action?, Continuation<Unit>, Any?> {
    override fun invoke(p1: Action?, p2: Continuation<Unit>): Any? {
        return receiver.start()
    }
}
