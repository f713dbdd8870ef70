/*
 * Models a prompt's seen state as loading, idle, or an optional error.
 */
package app.result2

import app.error.AppError

sealed class PromptSeenState {
    object Loading : PromptSeenState()
    data class Error(val error: AppError? = null) : PromptSeenState()
    object Idle : PromptSeenState()
}
