/*
 * A generic storage contract that reads a value as an Outcome and types both writes and clears to
 * return Result.Loading.
 */
package gateway

import result.Outcome
import result.Result

interface Gateway<T> {
    fun get(): Outcome<T>

    fun clear(): Result.Loading

    fun save(value: T): Result.Loading
}
