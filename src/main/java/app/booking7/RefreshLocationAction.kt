/*
 * Invoking this action only calls refreshLocation on the wrapped view model.
 */
package app.booking7

class RefreshLocationAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshLocation()
    }
}
