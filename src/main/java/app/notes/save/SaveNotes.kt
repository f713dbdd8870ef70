/*
 * Contract for saving nullable note text, reporting the result as a Result.
 */
package app.notes.save

import result.Result

interface SaveNotes {
    suspend fun save(notes: String?): Result
}
