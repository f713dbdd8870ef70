/*
 * Declares a suspending write of one T value that returns nothing to the caller.
 */
package data.store

interface DataWriter<T> {
    suspend fun write(value: T)
}
