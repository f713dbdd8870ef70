package app.prebooking

internal suspend fun FetchPreBookingStepCoroutine(viewModel: PreBookingViewModel) {
    updateBookingDetails(viewModel)
}
