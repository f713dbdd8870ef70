package app.booking7

/** Runs the post-trip tip use case. */
internal suspend fun tipNavigationCoroutine(viewModel: BookingViewModel) {
    viewModel.navigateToTip.gotoTipPostTripIfNeeded()
}
