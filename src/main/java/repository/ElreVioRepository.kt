/*
 * Contract for submitting a Booking2, observing it, and loading fields from the cache or the
 * remote source.
 */
package repository

import domain.Booking2
import result.Outcome
import result.Result

interface ElreVioRepository {
    fun submitField(booking: Booking2): Result.Loading
    fun observeFields(): Outcome<Booking2>
    fun fetchCachedFields(): Result.Loading
    fun fetchRemoteFields(): Result.Loading
}
