/*
 * Zero-argument callback that sets the view model's search query to the value given at
 * construction.
 */
package app.prebooking

class SubmitValueAction(
	private val viewModel: EditPrebookingViewModel,
	private val value: String,
) : () -> Unit {
	override fun invoke() {
		viewModel.searchQuery.setValue(value)
	}
}
