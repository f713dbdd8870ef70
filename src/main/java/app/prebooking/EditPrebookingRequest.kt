/*
 * No-argument callback that passes straight to the view model's onEditPrebooking.
 */
package app.prebooking

class EditPrebookingRequest(private val viewModel: PreBookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEditPrebooking()
    }
}
