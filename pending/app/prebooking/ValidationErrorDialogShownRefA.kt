/*
 * One of four identical wrappers exposing onBookingValidationErrorDialogShown as a () -> Unit
 * callback.
 */
package app.prebooking

internal class ValidationErrorDialogShownRefA(
    private val viewModel: EditPrebookingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBookingValidationErrorDialogShown()
    }
}
