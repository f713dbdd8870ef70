/*
 * Callback that calls requestDismiss on the view model; the fetch error dialog uses it on
 * dismissal.
 */
package app.prebooking

class RequestDismissRef(private val viewModel: EditPrebookingViewModel) : () -> Unit {
	override fun invoke() {
		viewModel.requestDismiss()
	}
}
