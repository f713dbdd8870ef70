/*
 * Maps the prompt store's seen state to a step result and logs the state under a debug tag first.
 * Error and Loading both give Loading, and Idle gives ErrorResult with a null error.
 */
package app.onboarding.result

import android.util.Log
import promptstate.PromptStore
import app.result2.PromptSeenState
import result.Result
import result.Result.ErrorResult
import result.Result.Loading

internal class DebugOnboardingStepResult(
    private val stepStatusSource: PromptStore,
) : OnboardingStepCompletionResult {

    override suspend fun getStepCompletionResult(): Result {
        val status = stepStatusSource.getSeenState()
        Log.d("aaa", "getStepCompletionResult: $status")
        // This when has no else branch, so it compiles only while PromptSeenState has exactly
        // these three subtypes.
        return when (status) {
            is PromptSeenState.Error -> Loading
            is PromptSeenState.Idle -> ErrorResult(null)
            is PromptSeenState.Loading -> Loading
        }
    }
}
