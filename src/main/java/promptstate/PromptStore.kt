/*
 * Reads a prompt's seen state and marks it as seen.
 */
package promptstate

import app.result2.PromptSeenState
import result.Result

interface PromptStore {
    fun getSeenState(): PromptSeenState
    fun markSeen(): Result.Loading
}
