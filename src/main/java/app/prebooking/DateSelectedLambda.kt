package app.prebooking

/** Refreshes booking data after a date is selected. */
internal class DateSelectedLambda(
    private val viewModel: EditPrebookingViewModel,
) {
    suspend fun invoke() {
        viewModel.refreshBooking()
    }
}
