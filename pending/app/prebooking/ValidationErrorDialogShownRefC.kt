/*
 * Same as ValidationErrorDialogShownRefA: forwards to onBookingValidationErrorDialogShown as a ()
 * -> Unit.
 */
package app.prebooking

internal class ValidationErrorDialogShownRefC(
    private val viewModel: EditPrebookingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBookingValidationErrorDialogShown()
    }
}
