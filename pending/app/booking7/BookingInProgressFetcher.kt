package app.booking7

import result.Outcome

class BookingInProgressFetcher(private val viewModel: BookingViewModel) {

    suspend fun fetch(): List<*>? = with(viewModel) {
        val result = fetchBookingsInProgressUseCase.fetch(null)
        when (result) {
            is Outcome.SuccessOutcome<*> -> result.data as List<*>
            is Outcome.FailureOutcome -> null
        }
    }

}
