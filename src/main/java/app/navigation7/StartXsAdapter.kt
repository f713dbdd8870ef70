/*
 * Wraps TipsNavigator.start as an action-and-continuation function whose invoke calls start and
 * returns its result, ignoring both arguments.
 */
package app.navigation7

import app.events.Action
import app.tipsnav.TipsNavigator
import kotlin.coroutines.Continuation

class StartXsAdapter(
    navigator: TipsNavigator
) : FunctionAdapter<TipsNavigator>(
    navigator, TipsNavigator::class,
    "start", "start()V"
), Function2<Action?, Continuation<Unit>, Any?> {
    override fun invoke(p1: Action?, p2: Continuation<Unit>): Any? {
        return receiver.start()
    }
}
