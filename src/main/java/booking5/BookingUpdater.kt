/*
 * Contract for one suspending call that yields a BookingLookupResult.
 */
package booking5

import booking2.BookingLookupResult

interface BookingUpdater {
    suspend fun fetchAndUpdate(): BookingLookupResult
}
