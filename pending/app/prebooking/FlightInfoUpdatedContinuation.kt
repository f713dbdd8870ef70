package app.prebooking

internal fun flightInfoUpdatedContinuation(viewModel: EditPrebookingViewModel) {
    viewModel.refreshBooking()
}
