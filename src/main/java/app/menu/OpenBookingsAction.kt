/*
 * Callable action that asks the view model's navigator to open bookings.
 */
package app.menu

class OpenBookingsAction(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openBookings()
    }
}
