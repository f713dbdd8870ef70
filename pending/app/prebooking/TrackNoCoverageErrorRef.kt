/*
 * Dialog callback that tells the view model the no-coverage error was shown.
 */
package app.prebooking

class TrackNoCoverageErrorRef(private val viewModel: EditPrebookingViewModel) : () -> Unit {
	override fun invoke() {
		viewModel.trackNoCoverageErrorShown()
	}
}
