/*
 * Lets the manage-favourites navigator be started through a function value shaped like a suspend
 * start. It takes an optional Action, aliased as DomainNavigationParams, and the continuation to
 * resume.
 */
package app.navigation7

import app.events.Action as DomainNavigationParams
import app.navigation3.ManageFavouritesNavigator
import app.navigation3.ManageFavouritesView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class StartManageFavouritesAdapter(
    navigator: ManageFavouritesNavigator
) : FunctionAdapter<ManageFavouritesView>(
    navigator, ManageFavouritesView::class,
    "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function2<DomainNavigationParams?, Continuation<Unit>, Any?> {
    override fun invoke(p1: DomainNavigationParams?, p2: Continuation<Unit>): Any? {
        // Calls handleNavigation with the params as given, null allowed, inside an uninterceptedly
        // started suspend lambda. It returns Unit when finished, or the suspended marker when the
        // call suspends.
        return suspend { receiver.handleNavigation(p1); Unit }.startCoroutineUninterceptedOrReturn(p2)
    }
}
