/*
 * Calls the view model's fetchBookings with a null argument and returns the success data, or null
 * on an error outcome.
 */
package app.booking7

import result.Outcome

class BookingInProgressFetcher(private val viewModel: BookingViewModel) {

    suspend fun fetch(): List<*>? = with(viewModel) {
        val result = fetchBookings.fetch(null)
        when (result) {
            is Outcome.SuccessOutcome -> result.data
            is Outcome.ErrorOutcome -> null
        }
    }

}
