/*
 * Declares a suspending call returning notes text wrapped in an Outcome.
 */
package alravel

import result.Outcome

interface AlraVelUseCase {
    suspend fun getNotes(): Outcome<String>
}
