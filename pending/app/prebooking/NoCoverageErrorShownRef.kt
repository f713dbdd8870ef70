/*
 * Wraps EditPrebookingViewModel.trackNoCoverageErrorShown as a no-argument () -> Unit callback.
 */
package app.prebooking

internal class NoCoverageErrorShownRef(
    private val viewModel: EditPrebookingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackNoCoverageErrorShown()
    }
}
