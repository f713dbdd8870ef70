/*
 * Declares loading, choosing and reading back the current BookingSelection.
 */
package app.booking.access

import app.booking.selection.BookingSelection
import result.Outcome
import result.Result

interface BookingSelector {

    fun fetch(): Result.Loading

    fun select(bookingSelection: BookingSelection): Result.Loading

    fun getSelected(): Outcome<BookingSelection>
}
