/*
 * Pairs a suspending writer with a non-suspending getState, so the current value can be read
 * outside a coroutine.
 */
package data.store

import result.Outcome

interface StateSource<T> : DataWriter<T> {
    fun getState(): Outcome<T>
}
