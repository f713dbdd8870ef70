/*
 * Declares a single fetch call that answers with a loading result.
 */
package app.booking.access

import result.Result

interface BookingInProgressSource {
    fun fetch(): Result.Loading
}
