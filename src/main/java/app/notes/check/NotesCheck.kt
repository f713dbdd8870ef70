/*
 * Contract for checking whether the current booking has notes, reported as a Result.
 */
package app.notes.check

import result.Result

interface NotesCheck {
    suspend fun hasNotes(): Result
}
