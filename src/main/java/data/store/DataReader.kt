/*
 * Declares a suspending read of one T value, wrapped in an Outcome that can carry a failure.
 */
package data.store

import result.Outcome

interface DataReader<T> {
    suspend fun read(): Outcome<T>
}
