package app.tormetor


/**
 * Passes a cancellation request on to the view model.
 */
internal class RequestCancellationAction(
    private val viewModel: DriverDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestCancellation()
    }
}
