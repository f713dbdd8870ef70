/*
 * Lets the entry navigator's start be passed around as a function value that takes navigation
 * params and a continuation.
 */
package app.navigation7

import app.events.DomainNavigationParams
import kotlin.coroutines.Continuation
import entry.EntryNavigator
import entry.EntryNavigatorImpl

private class StartEntryAdapter(
    navigator: EntryNavigatorImpl
) : FunctionAdapter<EntryNavigator>(
    navigator, EntryNavigator::class,
    "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function2<DomainNavigationParams, Continuation<Unit>, Any?> {
    override fun invoke(p1: DomainNavigationParams, p2: Continuation<Unit>): Any? {
        // Hands both arguments to start unchanged and returns its result as is.
        return receiver.start(p1, p2)
    }
}
