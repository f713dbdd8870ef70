/*
 * Wraps QuestionsNavigator.onQuestionsDismissed as a no-argument Function0 that calls it on each
 * invoke.
 */
package app.actions

import app.questions.QuestionsNavigator

/** Method reference () -> Unit */
class QuestionsDismissedRef(private val receiver: QuestionsNavigator) : Function0<Unit> {
    override operator fun invoke() {
        receiver.onQuestionsDismissed()
    }
}
