/*
 * Maps the prompt store's seen state straight to a step result. Error and Loading give Loading,
 * and only Idle gives ErrorResult with a null error, the same as the debug variant without its
 * logging.
 */
package app.onboarding.result

import promptstate.PromptStore
import app.result2.PromptSeenState
import result.Result
import result.Result.ErrorResult
import result.Result.Loading

internal class SimpleOnboardingStepResult(
    private val stepStatusSource: PromptStore,
) : OnboardingStepCompletionResult {

    override suspend fun getStepCompletionResult(): Result {
        return when (stepStatusSource.getSeenState()) {
            is PromptSeenState.Error -> Loading
            is PromptSeenState.Idle -> ErrorResult(null)
            is PromptSeenState.Loading -> Loading
        }
    }
}
