/*
 * Exposes QuestionsNavigator.start as a function of an action and a continuation; invoke calls
 * start and returns its result, using neither argument.
 */
package app.navigation7

import app.events.Action
import app.questions.QuestionsNavigator
import kotlin.coroutines.Continuation

class StartQuestionsAdapter(
    navigator: QuestionsNavigator
) : FunctionAdapter<QuestionsNavigator>(
    navigator, QuestionsNavigator::class,
    "start", "start()V"
), Function2<Action?, Continuation<Unit>, Any?> {
    override fun invoke(p1: Action?, p2: Continuation<Unit>): Any? {
        return receiver.start()
    }
}
