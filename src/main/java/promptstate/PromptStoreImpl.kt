package promptstate

import app.error.AppError
import app.result2.PromptSeenState
import preferences.KeyValueStore
import result.Outcome
import result.Result

/**
 * PromptStore — tracks whether a single-use prompt has been seen.
 *
 * The prompt counts as seen only when the flag for the key is set and the stored
 * value is true. A failed read of either entry yields a failure state.
 */
class PromptStoreImpl(
    private val preferences: KeyValueStore,
    private val key: String,
) : PromptStore {

    override fun getSeenState(): PromptSeenState {
        // First check if the value exists in prefs
        val hasValue = preferences.getBooleanFlag(key, null)

        return when (hasValue) {
            is Outcome.SuccessOutcome -> {
                // If flag is false, state is idle
                if (!hasValue.data) {
                    PromptSeenState.Idle
                } else {
                    // Only then look at actual value
                    when (val exists = preferences.getBoolean(key, null)) {
                        is Outcome.SuccessOutcome -> {
                            if (exists.data) {
                                PromptSeenState.Loading
                            } else {
                                PromptSeenState.Idle
                            }
                        }

                        is Outcome.ErrorOutcome -> PromptSeenState.Error(AppError("Unable to verify if has seen"));
                    }
                }
            }

            is Outcome.ErrorOutcome -> PromptSeenState.Error(AppError("Unable to verify if has seen"));
        }

    }

    override fun markSeen(): Result.Loading {
        preferences.putBoolean(key, true, null)
        return Result.Loading
    }
}
