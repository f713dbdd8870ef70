package app.prebooking

/**
 * Loads the prebooking [bookingId] that SytaTraAuthorizationFragment is opened for (its navigation argument) into the
 * screen's view model, which then shows it.
 */
suspend fun LoadPrebookingContinuation(viewModel: PrebookingViewModel, bookingId: String) = viewModel.loadPrebooking(bookingId)
